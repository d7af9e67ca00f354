/*
 * Holds a nullable list of Action values for one tag.
 */
package chat.ai.models.math.api1MS

data class Tag(
    val actions: List<Action>?
)
