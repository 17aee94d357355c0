/*
 * Serializable price with currency code, exact decimal amount and display text; every field is
 * optional and defaults to null.
 */
package de.ralmetra.app.web.cart.model

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PriceDto(
    val currencyIso: String? = null,
    val value: @Contextual BigDecimal? = null,
    val formattedValue: String? = null
)
