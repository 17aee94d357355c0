/*
 * Holds one cart promotion entry; every field defaults to null, so missing keys still decode
 * without error.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionEntryDto(
    val orderEntrySortIndex: Int? = null,
    val description: String? = null,
    val priceAdjustment: PriceDto? = null,
    val quantity: Int? = null,
    val name: String? = null
)
