/*
 * Holds a message with text, icon name and display style, read by Gson from the keys in each
 * SerializedName; any key left out stays null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class Message(

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("style")
    val style: Style? = null
) {

    /**
     * Constants are chosen by the SerializedName string in the JSON, which value mirrors.
     */
    enum class Style(val value: String) {
        @SerializedName("SUCCESS")
        SUCCESS(value = "SUCCESS"),

        @SerializedName("ERROR")
        ERROR(value = "ERROR"),

        @SerializedName("INFO")
        INFO(value = "INFO"),

        @SerializedName("INFOHIGHEMPHASIS")
        INFOHIGHEMPHASIS(value = "INFOHIGHEMPHASIS"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API(value = "unknown_default_open_api")
    }
}
