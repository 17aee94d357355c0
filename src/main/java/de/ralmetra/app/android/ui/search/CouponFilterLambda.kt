package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

class CouponFilterLambda(
    val fragment: CouponSearchResultTabFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // Mode 0 takes a category and any other mode takes a redemption channel. Nothing
            // happens while the search view model is null.
            0 -> fragment.getSearchViewModel()?.mediator?.toggleCategory(p1 as CouponCategory, false)
            else -> fragment.getSearchViewModel()?.mediator?.toggleRedemptionChannel(p1 as CouponRedemptionChannel, false)
        }
    }
}
