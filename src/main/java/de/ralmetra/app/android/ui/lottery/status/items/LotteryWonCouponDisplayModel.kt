package de.ralmetra.app.android.ui.lottery.status.items

import de.ralmetra.app.android.ui.coupon.BadgeController
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import java.util.Date

/**
 * A coupon won in the lottery. Active coupons use view type 8, redeemed and expired ones the
 * invalid row, 10.
 */
class LotteryWonCouponDisplayModel(private val couponDisplayModel: CouponDisplayModel) :
    LotteryStatusItemDisplayModel, BadgeController.WrapsCoupon {

    override val viewType: Int
        get() = when (status) {
            Status.ACTIVE -> 8
            Status.REDEEMED, Status.EXPIRED -> 10
        }

    enum class Status {
        ACTIVE, REDEEMED, EXPIRED
    }

    /** Expired once the coupon's last day to be shown has passed. */
    val status: Status
        get() = when {
            couponDisplayModel.showTo?.before(Date()) == true -> Status.EXPIRED
            couponDisplayModel.isRedeemed -> Status.REDEEMED
            else -> Status.ACTIVE
        }

    override fun getCoupon(): CouponDisplayModel = couponDisplayModel
}
