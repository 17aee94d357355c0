/*
 * Carries a cart's counter and minimum-order-value data for serialization.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let either field be absent when decoding.
 */
@Serializable
data class CartSummaryDto(
    val cartCounter: Int? = null,
    val minimumOrderValue: MinimumOrderValueDataDto? = null,
)
