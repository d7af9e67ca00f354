/*
 * Holds detected LaTeX, the problem text and a nullable list of actions.
 */
package chat.ai.models.math.api1MS

data class MathResult(
    val detectedLatex: String?,
    val problem: String?,
    val actions: List<MathAction>?
)
