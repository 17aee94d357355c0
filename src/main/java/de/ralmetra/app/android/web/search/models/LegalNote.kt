/*
 * Data model read and written by Gson, holding a required note type plus optional name, text and
 * popup text strings.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class LegalNote(
    @SerializedName("type")
    val type: Type,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("popupText")
    val popupText: String? = null,
) {

    /**
     * Each constant's SerializedName equals its value string, so the JSON form and value always
     * match.
     */
    enum class Type(val value: String) {
        @SerializedName("BIOZID")
        BIOZID("BIOZID"),

        @SerializedName("STILLEN")
        STILLEN("STILLEN"),

        @SerializedName("MEDIZIN")
        MEDIZIN("MEDIZIN"),

        @SerializedName("NAHRUNGSERGAENZUNG")
        NAHRUNGSERGAENZUNG("NAHRUNGSERGAENZUNG"),

        @SerializedName("JUGENDSCHUTZ")
        JUGENDSCHUTZ("JUGENDSCHUTZ"),

        @SerializedName("WARNHINWEISE")
        WARNHINWEISE("WARNHINWEISE"),

        /**
         * Catch-all constant whose wire string is unknown_default_open_api rather than its
         * upper-case name.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
