/*
 * Maps order status strings to serializable enum cases; each case carries its string and a default
 * flag, and the companion looks cases up by exact string match.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
public enum class OrderStatusDto(public val `value`: String, public val isDefault: Boolean) {
    PROCESSING("PROCESSING", false),
    SHIPPED("SHIPPED", false),
    DELIVERED("DELIVERED", false),
    RETURNED("RETURNED", false),
    CANCELLED("CANCELLED", false),
    UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

    public companion object {
        @JvmStatic
        public fun default(): OrderStatusDto = UNKNOWN_DEFAULT_OPEN_API
        @JvmStatic
        @Throws(NoSuchElementException::class)
        public fun find(`value`: String): OrderStatusDto =
            entries.find { `it`.`value` == `value` } ?: throw NoSuchElementException("Unable to find enum case for value: $value")
        /**
         * Same lookup as find, but returns null on no match: findOrNull("LOST") is null where find
         * throws.
         */
        @JvmStatic
        public fun findOrNull(`value`: String): OrderStatusDto? = entries.find { `it`.`value` ==
            `value` }
    }
}
