/*
 * Holds a delivery address, an optional pickup that defaults to null, and a status that defaults
 * to StoreDeliveryStatusDto.default_().
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class StoreDeliveryDto(
    val deliveryAddress: AddressDto,
    val pickup: StoreDeliveryPickupDto? = null,
    val status: StoreDeliveryStatusDto = StoreDeliveryStatusDto.default_()
)
