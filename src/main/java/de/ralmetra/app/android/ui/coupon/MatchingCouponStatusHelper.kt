package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.coupon.MatchingCouponStatus
import de.ralmetra.app.android.models.coupon.Coupon

@Deprecated("We now have handler + viewmodel")
class MatchingCouponStatusHelper(val couponManager: CouponManager) {
    /**
     * Read once at construction; nothing here refreshes it afterwards.
     */
    var matchableCoupons: List<Coupon> = emptyList()

    init {
        matchableCoupons = couponManager.getMatchableCoupons()
    }

    /**
     * A coupon in the wallet that lists the code wins; otherwise any coupon listing it is reported
     * as not activated.
     */
    fun getStatus(code: String): MatchingCouponStatus {
        val matching = matchableCoupons.filter { code in it.productEans }
        val inWallet = matching.filter { it.isInWallet }
        return when {
            inWallet.isNotEmpty() -> MatchingCouponStatus.CouponActivated(inWallet)
            matching.isNotEmpty() -> MatchingCouponStatus.CouponNotActivated(matching)
            else -> MatchingCouponStatus.NoCoupon
        }
    }
}
