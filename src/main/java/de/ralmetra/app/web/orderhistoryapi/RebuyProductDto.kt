/*
 * Serializable record of a previously ordered product with its quantities and availability; if
 * availability is not given, it falls back to the default entry of the enum.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class RebuyProductDto(
    val productInfo: ProductInfoDto,
    val availabilityStatus: AvailabilityStatus = AvailabilityStatus.default(),
    val orderedQuantity: Int,
    val minimumOrderQuantity: Int? = null
){
    @Serializable
    enum class AvailabilityStatus(val value: String, val isDefault: Boolean) {
        ONLINE_AND_IN_STORE(value = "ONLINE_AND_IN_STORE", isDefault = false),
        ONLINE_ONLY(value = "ONLINE_ONLY", isDefault = false),
        IN_STORE_ONLY(value = "IN_STORE_ONLY", isDefault = false),
        UNAVAILABLE(value = "UNAVAILABLE", isDefault = false),
        /**
         * This is the only entry with isDefault set, and default() returns it.
         */
        UNKNOWN_DEFAULT_OPEN_API(value = "UNKNOWN_DEFAULT_OPEN_API", isDefault = true);

        companion object {
            /**
             * Matches the value string exactly and case-sensitively, so find("online_only") throws
             * NoSuchElementException.
             */
            @JvmStatic
            fun find(value: String): AvailabilityStatus { return entries.find { it.value == value } ?: throw NoSuchElementException("Unable to find enum case for value: $value") }

            /**
             * Uses the same exact match as find, but returns null instead of throwing.
             */
            @JvmStatic
            fun findOrNull(value: String): AvailabilityStatus? { return entries.find { it.value == value} }

            @JvmStatic
            fun default(): AvailabilityStatus { return UNKNOWN_DEFAULT_OPEN_API }
        }
    }
}
