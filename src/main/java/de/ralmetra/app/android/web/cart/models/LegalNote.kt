/*
 * Holds a legal notice read by Gson, each property bound to its SerializedName key; every property
 * defaults to null, so absent keys stay null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class LegalNote(
    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("popupText")
    val popupText: String? = null
) {

    /**
     * Gson maps each JSON string to the constant whose SerializedName matches it; value repeats
     * that same string for code that needs it as text.
     */
    enum class Type(val value: String) {
        @SerializedName("BIOZID")
        BIOZID(value = "BIOZID"),

        @SerializedName("STILLEN")
        STILLEN(value = "STILLEN"),

        @SerializedName("MEDIZIN")
        MEDIZIN(value = "MEDIZIN"),

        @SerializedName("NAHRUNGSERGAENZUNG")
        NAHRUNGSERGAENZUNG(value = "NAHRUNGSERGAENZUNG"),

        @SerializedName("JUGENDSCHUTZ")
        JUGENDSCHUTZ(value = "JUGENDSCHUTZ"),

        @SerializedName("WARNHINWEISE")
        WARNHINWEISE(value = "WARNHINWEISE"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api")
    }
}
