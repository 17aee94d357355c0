/*
 * Gson reads a Stoerer's type from the key typ and its label from text; both stay null when their
 * key is missing.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

/**
 * Stoerer
 *
 * @param text Label des Stoerers
 */

data class Stoerer (

    @SerializedName("typ")
    val typ: Typ? = null,

    @SerializedName("text")
    val text: String? = null

) {

    override fun toString(): String {
        return "Stoerer(typ=$typ, text=$text)"
    }

    /**
     * Each constant's JSON string equals its value field; Gson sets typ to null for a string
     * matching no constant.
     */
    enum class Typ(val value: String) {
        @SerializedName(value = "WERBUNG") WERBUNG("WERBUNG"),
        @SerializedName(value = "SPAREN") SPAREN("SPAREN"),
        @SerializedName(value = "NEU") NEU("NEU"),
        @SerializedName(value = "ELIMINIERUNG") ELIMINIERUNG("ELIMINIERUNG"),
        @SerializedName(value = "EXKLUSIV") EXKLUSIV("EXKLUSIV"),
        @SerializedName(value = "RELAUNCH") RELAUNCH("RELAUNCH"),
        @SerializedName(value = "MENGENRABATT") MENGENRABATT("MENGENRABATT"),
        /**
         * Matched only by the exact lowercase string unknown_default_open_api.
         */
        @SerializedName(value = "unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
