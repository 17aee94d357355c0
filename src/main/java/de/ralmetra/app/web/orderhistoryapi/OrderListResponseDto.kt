/*
 * Pairs one page of order summary rows with its pagination data for serialization.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

@Serializable
data class OrderListResponseDto(
    val items: List<OrderListEntryDto>,
    val pagination: PaginationDto,
)
