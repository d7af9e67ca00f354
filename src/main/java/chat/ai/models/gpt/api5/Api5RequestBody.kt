/*
 * Request body whose only field is a single math string.
 */
package chat.ai.models.gpt.api5

data class Api5RequestBody(
    val math: String,
)
