/*
 * Request value wrapping a single string field named data.
 */
package chat.ai.models.ocr

data class OcrRequestBody(
    val data: String,
)
