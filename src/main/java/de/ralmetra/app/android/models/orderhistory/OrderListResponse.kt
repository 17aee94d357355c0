package de.ralmetra.app.android.models.orderhistory

import java.util.ArrayList

/**
 * Response containing a page of the order list with pagination metadata
 */
data class OrderListResponse(
    val items: ArrayList<OrderListEntry>,
    val pagination: Pagination,
)
