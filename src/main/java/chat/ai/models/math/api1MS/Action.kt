/*
 * Pairs an action type with custom data, and either may be null.
 */
package chat.ai.models.math.api1MS

data class Action(
    val actionType: String?,
    val customData: String?,
)
