/*
 * Groups per-item cart changes with an optional summary; every field may be absent from JSON.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class CartModificationResponseDto(
    val cartModifications: List<CartModificationDto>? = null,
    val cartSummary: CartSummaryDto? = null,
    val totalAddedMessage: MessageDto? = null,
)
