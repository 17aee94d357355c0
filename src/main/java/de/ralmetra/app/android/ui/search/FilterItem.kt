/*
 * Search filter choices, each wrapping either one coupon category or one redemption channel.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

sealed interface FilterItem {
    data class Category(val value: CouponCategory): FilterItem

    data class RedemptionChannel(val value: CouponRedemptionChannel): FilterItem
}
