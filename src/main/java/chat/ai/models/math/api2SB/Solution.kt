/*
 * Joins a request id, an optional query map, the result, the plot output and the StepMain root of
 * the steps.
 */
package chat.ai.models.math.api2SB

data class Solution(
    val request_id:String,
    val query:Map<String,String>?,
    val solution: solutionResult,
    val plot_output: PlotOutput,
    val steps: StepMain
)
