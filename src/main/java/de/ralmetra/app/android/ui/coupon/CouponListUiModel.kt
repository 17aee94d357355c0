package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.content.Content

/**
 * Slider coupons are held apart from the others. contents are the banner contents shown above
 * the coupons.
 */
data class CouponListUiModel(
    val sliderCoupons: ArrayList<CouponDisplayModel>,
    val otherCoupons: List<CouponDisplayModel>,
    val userProfile: UserProfile,
    val contents: List<Content>
)
