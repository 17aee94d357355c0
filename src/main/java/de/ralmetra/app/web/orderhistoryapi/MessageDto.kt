/*
 * Describes a message with text, an optional icon URI and a display style, serialized with
 * kotlinx.serialization under the JSON keys text, icon and style. The icon is converted by
 * AndroidUriSerializer, and a missing style falls back to INFO through Style.default_(). A Style
 * can also be looked up from its string value.
 */
package de.ralmetra.app.web.orderhistoryapi

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageDto(
    @SerialName(value = "text")
    val text: String,
    @Serializable(with = AndroidUriSerializer::class)
    @SerialName(value = "icon")
    val icon: Uri? = null,
    @SerialName(value = "style")
    val style: Style = Style.default_(),
) {

    /**
     * Display style of a message. INFO is the default style.
     */
    @Serializable
    enum class Style(val value: String, val isDefault: Boolean) {
        @SerialName(value = "INFO")
        INFO("INFO", true),
        @SerialName(value = "INFOHIGHEMPHASIS")
        INFOHIGHEMPHASIS("INFOHIGHEMPHASIS", false),
        @SerialName(value = "ERROR")
        ERROR("ERROR", false),
        @SerialName(value = "SUCCESS")
        SUCCESS("SUCCESS", false),
        @SerialName(value = "UNKNOWN_DEFAULT_OPEN_API")
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", false);

        companion object {
            /**
             * Compares against the value field exactly and case-sensitively, so "info" returns
             * null; the first match in declaration order wins.
             */
            @JvmStatic
            fun findOrNull(value: String): Style? = entries.firstOrNull { it.value == value }

            /**
             * Throws NoSuchElementException instead of returning null, for example for "WARN".
             */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): Style =
                findOrNull(value) ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            @JvmStatic
            fun default_(): Style = INFO
        }
    }
}
