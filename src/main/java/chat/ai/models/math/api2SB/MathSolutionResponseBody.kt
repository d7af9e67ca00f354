/*
 * Holds the solution reply: a main alternative, a nested Solution and a query display string.
 */
package chat.ai.models.math.api2SB

data class MathSolutionResponseBody(
    val mainAlternative: MainAlternative,
    val solution: Solution,
    val queryDisplay:String
)
