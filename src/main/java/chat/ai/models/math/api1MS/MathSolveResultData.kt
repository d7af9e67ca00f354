/*
 * Holds a single nullable previewText string.
 */
package chat.ai.models.math.api1MS

data class MathSolveResultData(
    val previewText: String?
)
