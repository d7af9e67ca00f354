/*
 * Bundles a LaTeX expression, client info and custom LaTeX; showCustomResult defaults to false.
 */
package chat.ai.models.math.api1MS

data class MSSolveRequestBody(
    val latexExpression: String,
    val clientInfo: ClientInfo,
    val customLatex: String,
    val showCustomResult : Boolean = false,
)
