/*
 * Carries a text and a typ category as a kotlinx-serializable value; typ falls back to the default
 * case when omitted, and the companion maps raw strings back to cases by their value field.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmStatic

@Serializable
data class StoererDto(
    val typ: Typ = Typ.default(),
    val text: String,
    ) {
    @Serializable
    enum class Typ(val value: String,val isDefault: Boolean = false) {
        WERBUNG("WERBUNG"),
        SPAREN("SPAREN"),
        NEU("NEU"),
        ELIMINIERUNG("ELIMINIERUNG"),
        EXKLUSIV("EXKLUSIV"),
        RELAUNCH("RELAUNCH"),
        MENGENRABATT("MENGENRABATT"),
        /**
         * The only case flagged isDefault; default() returns it.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true),
        ;companion object {
            @JvmStatic
            fun default() = UNKNOWN_DEFAULT_OPEN_API
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String) = entries.find { it.value == value } ?: throw NoSuchElementException("Unable to find enum case for value: $value")
            @JvmStatic
            fun findOrNull(value: String): Typ? = entries.find { it.value == value }
        }
    }
}
