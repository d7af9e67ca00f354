/*
 * Request body defaulting to image input, with a timestamp set to epoch milliseconds at
 * construction.
 */
package chat.ai.models.math.api1MS

import java.util.Date

data class LatexRequestBody(
    val data: String,
    val inputForm: String = "Image",
    val clientInfo: ClientInfo = ClientInfo(),
    val timestamp: Long = Date().time,
)
