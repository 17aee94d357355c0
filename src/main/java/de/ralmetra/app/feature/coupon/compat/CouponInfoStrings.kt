package de.ralmetra.app.feature.coupon.compat

import android.content.Context

/**
 * The hint texts that [CouponModelCompatUtil.hintFor] shows under a coupon, one per coupon type;
 * the ids are the ones the app's coupon hints use (see ui/coupon/CouponModelCompatUtil.getHintData).
 */
object CouponInfoStrings {

    fun giBrochureCouponInfo(context: Context): String = context.getString(R.string.coupon_hint_letter)

    fun pAccountCouponInfo(context: Context): String = context.getString(R.string.coupon_hint_letter)

    fun packagedProductCouponInfo(context: Context): String = context.getString(R.string.coupon_hint_letter)

    fun rewardCouponInfo(context: Context): String = context.getString(R.string.coupon_hint_prize)

    fun customizedCouponInfo(context: Context): String = context.getString(R.string.coupon_hint_personalized)

    fun bonusCouponInfo(context: Context): String = context.getString(R.string.coupon_hint_bonus)

    // A variant coupon's hint is its own type text; none gives an empty label.
    @Suppress("UNUSED_PARAMETER")
    fun variantCouponInfo(context: Context, rsmType: String?): String = rsmType.orEmpty()
}
