/*
 * Holds coupons split into highlighted and not-highlighted lists.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.Coupon

data class CouponsBag(
    val filteredHighlightedCoupons: List<Coupon>,
    val filteredNotHighlightedCoupons: List<Coupon>
)
