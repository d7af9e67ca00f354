package chat.ai.apis.gpt.api2

/**
 * One chat message and the role of its sender.
 */
data class Message(val content: String?, val role: String?)

/**
 * The chat request: the whole conversation so far.
 */
data class DataRequest(val messages: ArrayList<Message>)
