/*
 * Turns a filter item into its display label by resolving the string resource for its category or
 * redemption channel through the chip group's context.
 */
package de.ralmetra.app.android.ui.search

import com.google.android.material.chip.ChipGroup
import de.ralmetra.app.android.ui.coupon.getCategoryLabelRes
import de.ralmetra.app.android.ui.coupon.getRedeemOptionTextId

class FilterItemLabelMapper(
    val chipGroup: ChipGroup,
) : (FilterItem) -> String {
    override fun invoke(p1: FilterItem) = when (p1) {
        is FilterItem.Category -> chipGroup.context.getString(p1.value.getCategoryLabelRes())
        is FilterItem.RedemptionChannel -> chipGroup.context.getString(p1.value.getRedeemOptionTextId())
    }
}
