/*
 * Recursive step node: children nest through steps, alongside a locked flag and optional title,
 * primary and result text.
 */
package chat.ai.models.math.api2SB

data class Step (
    val type:String,
    val title:String?,
    val primary:String?,
    val result:String?,
    val locked:Boolean,
    val steps:List<Step>
)
