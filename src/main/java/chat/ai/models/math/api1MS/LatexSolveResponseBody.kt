/*
 * Response body holding a nullable list of Result entries.
 */
package chat.ai.models.math.api1MS

data class LatexSolveResponseBody(
    val results: List<Result>?,
)
