package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon

@Deprecated("")
sealed class MatchingCouponStatus {
    object NoCoupon : MatchingCouponStatus() {
        override val code: String? = null
    }

    data class CouponActivated(
        val coupons: List<Coupon>,
    ) : MatchingCouponStatus() {
        /**
         * Uses the first preferred coupon's code, otherwise the first coupon's code. An empty list
         * gives null.
         */
        override val code: String? = coupons.firstOrNull { it.isPreferred }?.code ?: coupons.firstOrNull()?.code
    }

    data class CouponNotActivated(
        val coupons: List<Coupon>,
    ) : MatchingCouponStatus() {
        /**
         * Uses the same choice as CouponActivated.
         */
        override val code: String? = coupons.firstOrNull { it.isPreferred }?.code ?: coupons.firstOrNull()?.code
    }

    abstract val code: String?
}
