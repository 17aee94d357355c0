/*
 * Describes one legal note as kotlinx.serialization JSON, with an optional type, name, text and
 * popup text. Every field is nullable and defaults to null, so a JSON object missing any key still
 * decodes.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalNoteDto(
    @SerialName(value = "type")
    val type: Type? = null,
    @SerialName(value = "name")
    val name: String? = null,
    @SerialName(value = "text")
    val text: String? = null,
    @SerialName(value = "popupText")
    val popupText: String? = null,
) {
    /**
     * Each constant's SerialName and its value property hold the same string, so value gives the
     * exact JSON form. Decoding a type string not listed here fails unless the Json instance is
     * set to coerce input values.
     */
    enum class Type(
        val value: String,
    ) {
        @SerialName(value = "BIOZID")
        BIOZID("BIOZID"),

        @SerialName(value = "STILLEN")
        STILLEN("STILLEN"),

        @SerialName(value = "MEDIZIN")
        MEDIZIN("MEDIZIN"),

        @SerialName(value = "NAHRUNGSERGAENZUNG")
        NAHRUNGSERGAENZUNG("NAHRUNGSERGAENZUNG"),

        @SerialName(value = "JUGENDSCHUTZ")
        JUGENDSCHUTZ("JUGENDSCHUTZ"),

        @SerialName(value = "WARNHINWEISE")
        WARNHINWEISE("WARNHINWEISE"),

        @SerialName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
