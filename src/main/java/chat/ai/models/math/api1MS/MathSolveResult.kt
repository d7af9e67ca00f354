/*
 * Wraps one nullable MathResult, so callers must null-check it before reading it.
 */
package chat.ai.models.math.api1MS

data class MathSolveResult(
    val mathSolverResult: MathResult?
)
