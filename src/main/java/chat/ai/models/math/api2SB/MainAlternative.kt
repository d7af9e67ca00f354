/*
 * Pairs a display string with an origin string; neither may be null.
 */
package chat.ai.models.math.api2SB

data class MainAlternative(
    val display: String,
    val origin: String
)
