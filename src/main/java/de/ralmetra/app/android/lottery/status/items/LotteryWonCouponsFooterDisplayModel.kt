package de.ralmetra.app.android.lottery.status.items

/**
 * Display model for the footer of the won coupons list.
 */
class LotteryWonCouponsFooterDisplayModel() : LotteryStatusItemDisplayModel {

    /**
     * Constant view type. The header uses 7 and coupon rows use 8 and 10.
     */
    override fun itemType(): Int = 9

}
