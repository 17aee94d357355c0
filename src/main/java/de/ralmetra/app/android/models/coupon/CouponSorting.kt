/*
 * Lists the coupon search sort orders, each with its own integer filterId.
 */
package de.ralmetra.app.android.models.coupon

enum class CouponSorting(val filterId: Int) {
    NEW(1),
    EXPIRING_SOON(2),
    ACTIVATED(3)
}
