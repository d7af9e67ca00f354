/*
 * Describes the client in a request: five strings with defaults, plus five optional flags and
 * settings left null unless set.
 */
package chat.ai.models.math.api1MS

data class ClientInfo(
    val app: String = "Math",
    val platform: String = "android",
    val configuration: String = "Dev",
    val version: String = "1.0.212",
    val mkt: String = "en-us",
    val clientId: String? = null,
    val isTablet: Boolean? = null,
    val fontScale: Int? = null,
    val skipGraphOutput: Boolean? = null,
    val skipBingVideoEntity: Boolean? = null,
)
