/*
 * Serializable DTO holding an optional type and text. Both default to null, so JSON that lacks
 * either field still decodes.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoererDto(
    val typ: Typ? = null,
    val text: String? = null
) {
    @Suppress("unused", "KotlinConstantConditions")
    enum class Typ(val value: String) {
        WERBUNG("WERBUNG"),

        SPAREN("SPAREN"),

        NEU("NEU"),

        ELIMINIERUNG("ELIMINIERUNG"),

        EXKLUSIV("EXKLUSIV"),

        RELAUNCH("RELAUNCH"),

        MENGENRABATT("MENGENRABATT"),

        @SerialName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
