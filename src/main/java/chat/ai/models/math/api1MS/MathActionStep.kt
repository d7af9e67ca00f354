/*
 * Pairs a template name with its nullable list of solve steps.
 */
package chat.ai.models.math.api1MS

data class MathActionStep(
    val templateName: String?,
    val steps: List<MathSolveStep>?
)
