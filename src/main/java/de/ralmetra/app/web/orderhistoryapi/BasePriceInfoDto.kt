/*
 * Serializable base-price record pairing a size and unit with a MoneyDto price.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
public data class BasePriceInfoDto(
    public val size: Int,
    public val unit: String,
    public val basePrice: MoneyDto,
)
