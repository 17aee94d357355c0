/*
 * Filters coupons by where they can be redeemed. A coupon passes when any requested channel
 * matches its online or in-store flag. A null coupon always fails, and an empty channel list lets
 * every non-null coupon through.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import java.util.function.Predicate

class CouponRedemptionChannelFilterPredicate(
    val redemptionChannels: List<CouponRedemptionChannel>
) : Predicate<Coupon?> {
    override fun test(coupon: Coupon?): Boolean {
        if (coupon == null) return false
        if (redemptionChannels.isEmpty()) return true
        redemptionChannels.forEach {
            val result = when (it) {
                CouponRedemptionChannel.ONLINE -> coupon.isRedeemableOnline
                CouponRedemptionChannel.IN_STORE -> coupon.isRedeemableInStore
            }

            if (result) return true
        }

        return false
    }
}
