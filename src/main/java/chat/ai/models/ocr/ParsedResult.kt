/*
 * One parsed entry: an optional overlay and optional text, each nullable.
 */
package chat.ai.models.ocr

data class ParsedResult(
    val TextOverlay: TextOverlay?,
    val ParsedText: String?,
)
