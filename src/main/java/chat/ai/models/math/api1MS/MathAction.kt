/*
 * Groups an action name, its solution and template steps; every field is nullable.
 */
package chat.ai.models.math.api1MS

data class MathAction(
    val actionName: String?,
    val solution: String?,
    val templateSteps: List<MathActionStep>?
)
