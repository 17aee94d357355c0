/*
 * Models the rows of the savings list as a sealed set: one header row carrying the totals and
 * coupon rows, told apart by their view type number.
 */
package de.ralmetra.app.android.ui.savings

import de.ralmetra.app.android.models.savings.RedeemedCoupon
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class RedeemedCouponListItem : ListItem {
    class Coupon(
        val coupon: RedeemedCoupon,
    ) : RedeemedCouponListItem() {
        override val viewType: Int get() = 2
    }

    class Header(
        val totalSavings: Double,
        val redeemedSavings: Double,
        val couponCount: Int,
    ) : RedeemedCouponListItem() {
        override val viewType: Int get() = 1
    }
}
