/*
 * Holds a nullable solution string returned inside an Api5 response.
 */
package chat.ai.models.gpt.api5

data class Api5ResponseData(
    val solution: String?,
)
