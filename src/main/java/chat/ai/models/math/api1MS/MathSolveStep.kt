/*
 * Holds one solving step: the expressions before and after it, a step and a hint, all nullable.
 */
package chat.ai.models.math.api1MS

data class MathSolveStep(
    val expression: String?,
    val hint: String?,
    val prevExpression: String?,
    val step: String?
)
