/*
 * Holds the single text message sent as a conversation request body.
 */
package chat.ai.models.gpt.api4B

data class BConversationRequestBody(
    val message: String,
)
