/*
 * Carries the reply text as a nullable result string inside response data.
 */
package chat.ai.models.gpt.api4B

data class BConversationResponseData(
    val result: String?,
)
