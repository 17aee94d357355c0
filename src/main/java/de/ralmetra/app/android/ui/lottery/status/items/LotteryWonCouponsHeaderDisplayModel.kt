package de.ralmetra.app.android.ui.lottery.status.items

/** Title row above the won coupons. */
class LotteryWonCouponsHeaderDisplayModel : LotteryStatusItemDisplayModel {
    override val viewType: Int = 7
}
