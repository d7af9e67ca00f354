/*
 * Response wrapper whose data object is nullable, so callers must null-check before reading.
 */
package chat.ai.models.gpt.api4B

data class BConversationResponseBody(
    val data: BConversationResponseData?,
)
