/*
 * Serializable record pairing a promotion's price adjustment with its description.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class PromotionEntryDto(
    val priceAdjustment: MoneyDto,
    val description: String,
)
