/*
 * Price data with base-unit pricing. Every field defaults to null so that absent keys still
 * decode, and the BigDecimal fields need a contextual serializer registered.
 */
package de.ralmetra.app.web.cart.model

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class BasePriceDto(
    val currencyIso: String? = null,
    @Contextual val value: BigDecimal? = null,
    val formattedValue: String? = null,
    val basePriceSize: Int? = null,
    val basePriceUnit: String? = null,
    @Contextual val basePriceValue: BigDecimal? = null,
    val basePriceFormattedValue: String? = null
)
