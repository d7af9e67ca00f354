/*
 * Holds a plot URL plus plot data as a list of string-to-string maps.
 */
package chat.ai.models.math.api2SB

data class PlotOutput(
    val plot_url:String,
    val plot_data:List<Map<String,String>>
)
