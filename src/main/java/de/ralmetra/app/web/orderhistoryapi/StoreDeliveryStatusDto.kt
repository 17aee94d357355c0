/*
 * Lists the store-delivery states with the wire strings that kotlinx.serialization writes and
 * reads for them. The companion gives the fallback case and looks up cases by those strings.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StoreDeliveryStatusDto(val value: String, val isDefault: Boolean = false) {
    @SerialName(value = "PROCESSING")
    PROCESSING("PROCESSING"),
    @SerialName(value = "SHIPPED")
    SHIPPED("SHIPPED"),
    @SerialName(value = "DELIVERED")
    DELIVERED("DELIVERED"),
    @SerialName(value = "PICKED_UP")
    PICKED_UP("PICKED_UP"),
    @SerialName(value = "EXPIRED")
    EXPIRED("EXPIRED"),
    /**
     * The only case with isDefault set to true, and the one that default_() returns.
     */
    @SerialName(value = "UNKNOWN_DEFAULT_OPEN_API")
    UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

    companion object {
        @JvmStatic
        fun default_(): StoreDeliveryStatusDto = UNKNOWN_DEFAULT_OPEN_API

        @JvmStatic
        @Throws(NoSuchElementException::class)
        fun find(value: String): StoreDeliveryStatusDto =
            findOrNull(value) ?: throw NoSuchElementException("Unable to find enum case for value: $value")

        /**
         * Returns null instead of throwing: "SHIPPED" gives SHIPPED, but "Shipped" gives null
         * because the comparison is exact.
         */
        @JvmStatic
        fun findOrNull(value: String): StoreDeliveryStatusDto? {
            for (enum in StoreDeliveryStatusDto.entries) {
                if (value == enum.value) return enum
            }

            return null
        }
    }
}
