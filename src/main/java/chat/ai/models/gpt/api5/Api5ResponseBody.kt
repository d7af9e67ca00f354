/*
 * Response wrapper whose nullable data holds an Api5ResponseData solution.
 */
package chat.ai.models.gpt.api5

data class Api5ResponseBody(
    val data: Api5ResponseData?,
)
