/*
 * Wraps a nullable list of Tag values, each with its own actions.
 */
package chat.ai.models.math.api1MS

data class Result(
    val tags: List<Tag>?
)
