package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.account.UserProfile

/**
 * Slider coupons are held apart from the others. contents is the adapter's item list.
 */
data class CouponListUiModel(
    val sliderCoupons: ArrayList<CouponDisplayModel>,
    val otherCoupons: List<CouponDisplayModel>,
    val userProfile: UserProfile,
    val contents: List<BaseCouponsAdapter.CouponListItem>
)
