/*
 * Holds the coupons for the coupon tab, split into those shown in the tab's slider and all the
 * others.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.Coupon

data class CouponsForCouponTabBag(
    val couponTabSliderCoupons: List<Coupon>,
    val otherCoupons: List<Coupon>
)
