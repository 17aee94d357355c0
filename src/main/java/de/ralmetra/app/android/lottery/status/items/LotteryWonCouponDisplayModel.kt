/*
 * Wraps a coupon for the lottery status list and derives its status from the coupon's expired and
 * redeemed flags; that status picks the item type, one for active and a shared one for invalid.
 */
package de.ralmetra.app.android.lottery.status.items

import de.ralmetra.app.android.coupon.BadgeController
import de.ralmetra.app.android.coupon.CouponDisplayModel

class LotteryWonCouponDisplayModel(val couponDisplayModel: CouponDisplayModel):
    LotteryStatusItemDisplayModel, BadgeController.WrapsCoupon {

    override fun itemType(): Int = when(status) {
            Status.ACTIVE -> 8
            Status.REDEEMED, Status.EXPIRED -> 10
        }

    enum class Status {
        ACTIVE, REDEEMED, EXPIRED
    }

    val status: Status
        get() = when {
            // Expiry is checked first, so a coupon that is both expired and redeemed reports
            // EXPIRED.
            couponDisplayModel.isExpired -> Status.EXPIRED
            couponDisplayModel.isRedeemed -> Status.REDEEMED
            else -> Status.ACTIVE
        }

    override fun getCoupon(): CouponDisplayModel = couponDisplayModel

}
