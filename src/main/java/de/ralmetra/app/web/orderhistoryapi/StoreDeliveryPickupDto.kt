/*
 * Holds one store-delivery pickup record that kotlinx.serialization maps to and from JSON, with
 * the deadline converted through JavaLocalDateSerializer. When pickUpIdType is absent from the
 * input, the constructor default UNKNOWN_DEFAULT_OPEN_API is used. The nested enum's companion
 * turns raw strings into cases, with either a thrown exception or null when nothing matches.
 */
package de.ralmetra.app.web.orderhistoryapi

import de.ralmetra.app.web.JavaLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreDeliveryPickupDto(
    @SerialName(value = "parcelCount")
    val parcelCount: Int,
    @SerialName(value = "pickUpId")
    val pickUpId: String,
    @SerialName(value = "pickUpIdType")
    val pickUpIdType: PickUpIdType = PickUpIdType.default_(),
    @SerialName(value = "pickUpDeadline")
    @Serializable(with = JavaLocalDateSerializer::class)
    val pickUpDeadline: LocalDate,
    @SerialName(value = "jobId")
    val jobId: String,
) {
    /**
     * Each case's SerialName equals its value string, so JSON names and find/findOrNull lookups
     * use the same text. Only UNKNOWN_DEFAULT_OPEN_API has isDefault set to true.
     */
    @Serializable
    enum class PickUpIdType(val value: String, val isDefault: Boolean = false) {
        @SerialName(value = "PICK_UP_SHOP_NUMBER")
        PICK_UP_SHOP_NUMBER("PICK_UP_SHOP_NUMBER"),
        @SerialName(value = "PICK_UP_STATION_PIN")
        PICK_UP_STATION_PIN("PICK_UP_STATION_PIN"),
        @SerialName(value = "UNKNOWN_DEFAULT_OPEN_API")
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        companion object {
            @JvmStatic
            fun default_(): PickUpIdType = UNKNOWN_DEFAULT_OPEN_API

            /**
             * Delegates to findOrNull and throws on a miss, so "pick_up_station_pin" fails here
             * because matching is case-sensitive.
             */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): PickUpIdType =
                findOrNull(value) ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            @JvmStatic
            fun findOrNull(value: String): PickUpIdType? {
                // Scans cases in declaration order and returns the first whose value equals the
                // input exactly.
                for (enum in PickUpIdType.entries) {
                    if (value == enum.value) return enum
                }

                return null
            }
        }
    }
}
