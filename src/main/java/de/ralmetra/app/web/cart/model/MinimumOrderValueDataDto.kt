package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

/**
 * DTO for minimum order value information
 */
@Serializable
data class MinimumOrderValueDataDto(
    val minimumOrderValue: PriceDto? = null,
    val minimumOrderValueMessage: String? = null,
    val minimumOrderValueReached: Boolean? = null
)
