package de.ralmetra.app.android.ui.lottery.status.items

/** The status screen's product carousel row (view type 6 of LotteryStatusAdapter). */
class LotteryStatusProductsDisplayModel(
    val products: List<LotteryStatusProductTierItemDisplayModel>,
) : LotteryStatusItemDisplayModel {
    override val viewType: Int = 6
}
