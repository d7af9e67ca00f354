/*
 * Response value wrapping the list of ParsedResult items received.
 */
package chat.ai.models.ocr

data class OcrResponseBody(
    val ParsedResults: List<ParsedResult>,
)
