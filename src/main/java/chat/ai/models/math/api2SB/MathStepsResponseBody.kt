/*
 * Holds the steps reply, which carries only a Solution whose steps field roots the step tree.
 */
package chat.ai.models.math.api2SB

data class MathStepsResponseBody (
    val solution: Solution
)
