/*
 * Lists the parcel states with their wire strings; lookups match on value, and the only case
 * flagged isDefault serves as the fallback.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
enum class ParcelStatusDto(val value: String, val isDefault: Boolean) {
    PROCESSING("PROCESSING", false),
    SHIPPED("SHIPPED", false),
    DELIVERED("DELIVERED", false),
    UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

    companion object {
        /**
         * Checks entries in declaration order and throws when none matches, so "RETURNED" raises
         * NoSuchElementException.
         */
        @JvmStatic
        @Throws(NoSuchElementException::class)
        fun find(value: String): ParcelStatusDto =
            entries.firstOrNull { it.value == value }
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

        /**
         * Same lookup, but an unmatched value yields null.
         */
        @JvmStatic
        fun findOrNull(value: String): ParcelStatusDto? = entries.find { it.value == value }

        /**
         * ParcelDto uses this as its status default.
         */
        @JvmStatic
        fun default_(): ParcelStatusDto = UNKNOWN_DEFAULT_OPEN_API
    }
}
