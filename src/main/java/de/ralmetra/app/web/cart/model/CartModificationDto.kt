/*
 * Outcome of one cart change; each field defaults to null, so missing JSON keys still decode.
 */
package de.ralmetra.app.web.cart.model

import kotlinx.serialization.Serializable

@Serializable
data class CartModificationDto(
    val quantityAdded: Long? = null,
    val message: MessageDto? = null,
    val cartCounter: Int? = null,
    val minimumOrderValue: MinimumOrderValueDataDto? = null,
    val cartSortIndex: List<SortIndexDto>? = null,
)
