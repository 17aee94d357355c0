package de.ralmetra.app.feature.coupon.compat

import android.content.Context

/**
 * The hint texts that [CouponModelCompatUtil.hintFor] shows under a coupon, one per coupon type;
 * the ids are the ones the app's coupon hints use (see ui/coupon/CouponModelCompatUtil.getHintData).
 */
object CouponInfoStrings {

    fun giBrochureCouponInfo(context: Context): String = context.getString(2132017620)

    fun pAccountCouponInfo(context: Context): String = context.getString(2132017620)

    fun packagedProductCouponInfo(context: Context): String = context.getString(2132017620)

    fun rewardCouponInfo(context: Context): String = context.getString(2132017623)

    fun customizedCouponInfo(context: Context): String = context.getString(2132017621)

    fun bonusCouponInfo(context: Context): String = context.getString(2132017619)

    // A variant coupon's hint is its own type text; none gives an empty label.
    @Suppress("UNUSED_PARAMETER")
    fun variantCouponInfo(context: Context, rsmType: String?): String = rsmType.orEmpty()
}
