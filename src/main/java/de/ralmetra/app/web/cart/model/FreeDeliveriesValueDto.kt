/*
 * Serializable cart data recording, for store pickup and shipping, whether free delivery is
 * reached, its minimum and its value.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any of them is missing.
 */
@Serializable
data class FreeDeliveriesValueDto(
    val freeStorePickupReached: Boolean? = null,
    val freeStorePickupValue: PriceDto? = null,
    val freeShippingReached: Boolean? = null,
    val freeStorePickupMinimum: PriceDto? = null,
    val freeShippingValue: PriceDto? = null,
    val freeShippingByPromotion: Boolean? = null,
    val freeShippingMinimum: PriceDto? = null
)
