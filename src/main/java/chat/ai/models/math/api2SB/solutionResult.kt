/*
 * Immutable value holding six text fields and one cache flag.
 */
package chat.ai.models.math.api2SB

data class solutionResult(
    val level: String,
    val subject: String,
    val topic: String,
    val subTopic: String,
    val isFromCache: Boolean,
    val default: String,
    val degrees: String
)
