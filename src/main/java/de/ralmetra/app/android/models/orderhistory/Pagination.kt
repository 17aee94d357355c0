package de.ralmetra.app.android.models.orderhistory

/**
 * pagination details
 *
 * @property pageIndex determines the returned order page
 * @property pageSize determines the number of returned orders
 */
data class Pagination(
    val pageIndex: Int,
    val pageSize: Int,
)
