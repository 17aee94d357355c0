package de.ralmetra.app.android.ui.dorrilia.claim

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper

/**
 * What the claim screen shows once the claim succeeded: the claimed coupon's id, its brand logo,
 * the points collected, the coupons won and the animation to play (null skips the shake step).
 */
class DorriLiaClaimDisplayModel(
    val lotteryId: String,
    val imageUrl: String?,
    val points: Int,
    val coupons: List<CouponDisplayModel>,
    val animation: DorriLiaAnimationHelper.AnimationDisplayModel?,
)
