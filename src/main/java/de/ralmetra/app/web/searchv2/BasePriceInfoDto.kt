/*
 * Serializable base price made of a size, a unit and a MoneyDto amount, all required.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class BasePriceInfoDto(
    val size: Int,
    val unit: String,
    val basePrice: MoneyDto,
)
