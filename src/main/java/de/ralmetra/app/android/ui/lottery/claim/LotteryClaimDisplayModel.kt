package de.ralmetra.app.android.ui.lottery.claim

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel

/**
 * What the claim screen shows once the claim succeeded: the claimed coupon's id, the brand logo
 * shown while the animation loads, the points, the coupons won, the animation to play (null opens
 * the result at once) and whether it is a Lego lottery.
 */
class LotteryClaimDisplayModel(
    val lotteryId: String,
    val placeholderId: String?,
    val points: Int,
    val coupons: List<CouponDisplayModel>,
    val lottieAnimationConfig: LotteryClaimPresenter.AnimationDisplayModel?,
    val lego: Boolean,
) {
    /** Won when at least one coupon came with the claim. */
    val isWon: Boolean
        get() = coupons.isNotEmpty()
}
