package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.CouponManager

@Deprecated("We now have handler + viewmodel")
class MatchingCouponStatusHelper(val couponManager: CouponManager) {
    /**
     * Read once at construction; nothing here refreshes it afterwards.
     */
    var matchableCoupons: List<String> = emptyList()

    init {
        matchableCoupons = couponManager.getMatchableCoupons()
    }
}
