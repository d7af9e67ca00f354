package chat.ai.apis.gpt.api2

/**
 * One chat message; role is "user" or "assistant".
 */
data class Message(val content: String?, val role: String?)

/**
 * The chat request: the whole conversation so far.
 */
data class DataRequest(val messages: ArrayList<Message>)
