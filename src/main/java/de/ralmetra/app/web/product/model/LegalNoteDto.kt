/*
 * Holds one legal note of a product for serialization: an optional type from a fixed set, short
 * and full text, and pop-up headline and text, each defaulting to null so an absent field decodes
 * as null.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A legal note of a product.
 */
@Serializable
data class LegalNoteDto (

    val type : Type? = null,

    /**
     * Kurztext
     */
    val name : String? = null,

    /**
     * Volltext
     */
    val text : String? = null,

    /**
     * Text for the pop-up.
     */
    val popupText : String? = null,

    /**
     * Headline for the pop-up.
     */
    val popupHeadline : String? = null

) {
    @Suppress("unused")
    enum class Type(val value: String) {
        BIOZID("BIOZID"),
        STILLEN("STILLEN"),
        MEDIZIN("MEDIZIN"),
        NAHRUNGSERGAENZUNG("NAHRUNGSERGAENZUNG"),
        JUGENDSCHUTZ("JUGENDSCHUTZ"),
        WARNHINWEISE("WARNHINWEISE"),

        /**
         * Serialized under this lowercase string; the other constants use their constant names,
         * which equal their value strings.
         */
        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
