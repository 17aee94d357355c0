package de.ralmetra.app.android.ui.lottery.status.items

/** Row below the won coupons. */
class LotteryWonCouponsFooterDisplayModel : LotteryStatusItemDisplayModel {
    override val viewType: Int = 9
}
