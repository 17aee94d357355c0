package de.ralmetra.app.android.lottery.status.items

/**
 * Display model for the header of the won coupons list.
 */
class LotteryWonCouponsHeaderDisplayModel() : LotteryStatusItemDisplayModel {

    /**
     * Constant view type. The footer uses 9 and coupon rows use 8 and 10.
     */
    override fun itemType(): Int = 7

}
