/*
 * Carries nullable LaTeX, OCR text, solution, timestamp, error flag and message, and custom LaTeX
 * fields.
 */
package chat.ai.models.math.api1MS

data class MSResponseBody(
    val latex: String?,
    val ocrText: String?,
    val solution: String?,
    val timestamp: Double?,
    val isError: Boolean?,
    val errorMessage: String?,
    val customLatex: String?,
    val keyboardLatexInput: String?
)
