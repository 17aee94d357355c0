/*
 * Carries a text label with a category for kotlinx serialization. When "type" is missing from the
 * input, decoding falls back to the default case. The nested enum's companion maps raw strings
 * back to cases.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DisruptorDto(
    @SerialName(value = "type")
    val type: Type = Type.default(),

    @SerialName(value = "text")
    val text: String,

) {
    /**
     * Each case's value equals its serial name, so find and findOrNull match the same strings the
     * JSON uses.
     */
    @Serializable
    enum class Type(val value: String, val isDefault: Boolean = false) {
        @SerialName(value = "ADVERTISING")
        ADVERTISING("ADVERTISING"),
        @SerialName(value = "SAVE")
        SAVE("SAVE"),
        @SerialName(value = "NEW")
        NEW("NEW"),
        @SerialName(value = "ELIMINATION")
        ELIMINATION("ELIMINATION"),
        @SerialName(value = "EXCLUSIVE")
        EXCLUSIVE("EXCLUSIVE"),
        @SerialName(value = "BULK_DISCOUNT")
        BULK_DISCOUNT("BULK_DISCOUNT"),
        @SerialName(value = "RELAUNCH")
        RELAUNCH("RELAUNCH"),
        /**
         * This is the only case flagged isDefault, and it is the one default() returns.
         */
        @SerialName(value = "UNKNOWN_DEFAULT_OPEN_API")
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", isDefault = true);

        companion object {
            @JvmStatic
            fun default(): Type = UNKNOWN_DEFAULT_OPEN_API

            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): Type {
                // Matching is exact and case-sensitive, so "save" throws rather than returning
                // SAVE.
                return entries.find { it.value == value }
                    ?: throw NoSuchElementException("Unable to find enum case for value: $value")
            }

            @JvmStatic
            fun findOrNull(value: String): Type? {
                return entries.find { it.value == value }
            }
        }
    }

}
