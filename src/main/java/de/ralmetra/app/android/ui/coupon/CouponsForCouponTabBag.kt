package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * Coupons split into those for the tab slider and all the others.
 */
data class CouponsForCouponTabBag(
    val couponTabSliderCoupons: List<ListItem>,
    val otherCoupons: List<ListItem>
)
