/*
 * Passes a filter item's value to one of two callbacks depending on its subtype: categories go to
 * onCategory and redemption channels go to onChannel.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

class FilterItemDispatcher(
    val onCategory: (CouponCategory) -> Unit,
    val onChannel: (CouponRedemptionChannel) -> Unit,
) : (FilterItem) -> Unit {
    override fun invoke(p1: FilterItem) = when (p1) {
        is FilterItem.Category -> onCategory(p1.value)
        is FilterItem.RedemptionChannel -> onChannel(p1.value)
    }
}
