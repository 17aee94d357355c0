/*
 * Lets an implementer forward search actions by supplying only a mediator. Resetting filters,
 * searching with settings and changing the sorting each pass straight to
 * CouponSearchResultMediator, with no state kept here.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting

interface CouponSearchActor {
    val mediator: CouponSearchResultMediator

    fun resetAllFilters() {
        mediator.resetAllFilters()
    }

    fun searchCoupons(
        searchSettings: CouponSearchSettings
    ) {
        mediator.searchCoupons(searchSettings)
    }

    fun changeSorting(
        couponSorting: CouponSorting
    ) {
        mediator.changeSorting(couponSorting)
    }
}
