/*
 * Holds paging position and total record count as a kotlinx-serializable value.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the three is absent.
 */
@Serializable
data class PaginationDto(
    val pageIndex: Int,
    val pageSize: Int,
    val totalRecords: Int
)
