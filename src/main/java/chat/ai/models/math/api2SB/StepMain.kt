/*
 * Root of the step tree, with type, title, input and the top-level list of Step nodes.
 */
package chat.ai.models.math.api2SB

data class StepMain(
    val type:String,
    val title:String,
    val input:String,
    val steps:List<Step>
)
