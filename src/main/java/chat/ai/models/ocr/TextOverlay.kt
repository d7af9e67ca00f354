/*
 * Wraps a single nullable Message string belonging to a text overlay.
 */
package chat.ai.models.ocr

data class TextOverlay(
    val Message: String?,
)
