/*
 * Carries a message's text, icon and display style as serializable JSON. All three fields are
 * optional and become null when absent.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageDto(
    @SerialName(value = "text")
    val text: String? = null,
    @SerialName(value = "icon")
    val icon: String? = null,
    @SerialName(value = "style")
    val style: Style? = null,
) {
    /**
     * Each constant is matched by its SerialName string when decoding, and value repeats that
     * string. UNKNOWN_DEFAULT_OPEN_API is decoded only when the JSON holds exactly its own name.
     */
    enum class Style(
        val value: String,
    ) {
        @SerialName(value = "SUCCESS")
        SUCCESS("SUCCESS"),

        @SerialName(value = "ERROR")
        ERROR("ERROR"),

        @SerialName(value = "INFO")
        INFO("INFO"),

        @SerialName(value = "INFOHIGHEMPHASIS")
        INFOHIGHEMPHASIS("INFOHIGHEMPHASIS"),

        @SerialName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
