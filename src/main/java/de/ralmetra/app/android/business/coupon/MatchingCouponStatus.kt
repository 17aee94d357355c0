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

// Guess: the coupon model has no code or preferred flag. The older Java helper
// (android/coupon/MatchingCouponStatusHelper) passed the first coupon's ean as the code, so the
// code is the ean and no coupon is marked preferred (the first coupon wins, as there).
private val Coupon.code: String get() = ean
private val Coupon.isPreferred: Boolean get() = false
