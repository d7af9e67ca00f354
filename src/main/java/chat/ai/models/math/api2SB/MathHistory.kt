/*
 * Keeps a question, its solution text and its query as required strings.
 */
package chat.ai.models.math.api2SB

data class MathHistory(
    val question:String,
    val solution:String,
    val query:String
)
