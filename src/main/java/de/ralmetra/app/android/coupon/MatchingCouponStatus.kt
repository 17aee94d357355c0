/*
 * Models three results for a matching coupon: activated or not activated, each carrying its EAN,
 * or no coupon at all.
 */
package de.ralmetra.app.android.coupon

sealed class MatchingCouponStatus {
    data class CouponActivated(
        val couponEan: String
    ) : MatchingCouponStatus()

    data class CouponNotActivated(
        val couponEan: String
    ) : MatchingCouponStatus()

    object NoCoupon : MatchingCouponStatus()
}
