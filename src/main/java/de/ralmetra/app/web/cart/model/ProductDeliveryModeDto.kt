/*
 * Serializable delivery option with carrier, code, name, description, a nested cost and a plain
 * decimal fee; every field may be null, and the fee needs a contextual BigDecimal serializer.
 */
package de.ralmetra.app.web.cart.model

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ProductDeliveryModeDto(
    val carrierName: String? = null,
    val code: String? = null,
    val deliveryCost: OccPriceDataDto? = null,
    val description: String? = null,
    val fee: @Contextual BigDecimal? = null,
    val name: String? = null
)
