/*
 * Serializable divider settings whose style falls back to the default enum entry when the field is
 * absent from input.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DividerComponentDto(
    val style: Style = Style.UNKNOWN_DEFAULT_OPEN_API,
) {
    @Serializable
    enum class Style(val value: String) {
        @SerialName("solid")
        SOLID("solid"),

        /**
         * Serial name and value string match, so encoded text equals value.
         */
        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
