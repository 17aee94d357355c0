/*
 * Gson model pairing a Typ with a text string; each Typ constant maps to the upper-case JSON
 * string it is named after.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class Stoerer(
    @SerializedName("typ")
    val typ: Typ,
    @SerializedName("text")
    val text: String
) {
    /**
     * Each value equals its SerializedName, and UNKNOWN_DEFAULT_OPEN_API is a separate constant.
     * Gson yields null, not that constant, for a string that matches none.
     */
    enum class Typ(val value: String) {

        @SerializedName("WERBUNG")
        WERBUNG("WERBUNG"),

        @SerializedName("SPAREN")
        SPAREN("SPAREN"),

        @SerializedName("NEU")
        NEU("NEU"),

        @SerializedName("ELIMINIERUNG")
        ELIMINIERUNG("ELIMINIERUNG"),

        @SerializedName("EXKLUSIV")
        EXKLUSIV("EXKLUSIV"),

        @SerializedName("RELAUNCH")
        RELAUNCH("RELAUNCH"),

        @SerializedName("MENGENRABATT")
        MENGENRABATT("MENGENRABATT"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
