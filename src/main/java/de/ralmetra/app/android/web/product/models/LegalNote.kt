package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

/**
 * LegalNote
 *
 * @param type  Enum: "BIOZID" "STILLEN" "MEDIZIN" "NAHRUNGSERGAENZUNG" "JUGENDSCHUTZ" "WARNHINWEISE"
 * @param name Name des Hinweises
 * @param text Hinweis Text
 * @param popupText Hinweistext im Popup
 * @param popupHeadline Ueberschrift des Popups
 */

data class LegalNote (

    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("popupText")
    val popupText: String? = null,

    @SerializedName("popupHeadline")
    val popupHeadline: String? = null

) {

    /**
     * Keeps the generated data class format. List any new field here too.
     */
    override fun toString(): String {
        return "LegalNote(type=$type, name=$name, text=$text, popupText=$popupText, popupHeadline=$popupHeadline)"
    }

    /**
     * Enum: "BIOZID" "STILLEN" "MEDIZIN" "NAHRUNGSERGAENZUNG" "JUGENDSCHUTZ" "WARNHINWEISE"
     *
     * Values: BIOZID,STILLEN,MEDIZIN,NAHRUNGSERGAENZUNG,JUGENDSCHUTZ,WARNHINWEISE,UNKNOWN_DEFAULT_OPEN_API
     */
    enum class Type(val value: String) {
        /**
         * Gson reads and writes the SerializedName string. value repeats it, so change both
         * together.
         */
        @SerializedName(value = "BIOZID") BIOZID("BIOZID"),
        @SerializedName(value = "STILLEN") STILLEN("STILLEN"),
        @SerializedName(value = "MEDIZIN") MEDIZIN("MEDIZIN"),
        @SerializedName(value = "NAHRUNGSERGAENZUNG") NAHRUNGSERGAENZUNG("NAHRUNGSERGAENZUNG"),
        @SerializedName(value = "JUGENDSCHUTZ") JUGENDSCHUTZ("JUGENDSCHUTZ"),
        @SerializedName(value = "WARNHINWEISE") WARNHINWEISE("WARNHINWEISE"),
        /**
         * Gson turns a type string not listed here into null, not into this constant. It appears
         * only when the JSON carries this exact string.
         */
        @SerializedName(value = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
