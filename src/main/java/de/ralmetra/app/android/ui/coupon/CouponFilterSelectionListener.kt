/*
 * Applies one filter selection from the coupon search view to the adapter's search settings. Kind
 * SELECTION_KIND_CATEGORY treats the item as a CouponCategory, and any other kind treats it as a
 * CouponRedemptionChannel. Either way the item is added to the current filters read from
 * settingsHolder.state, and then onSettingsChanged runs once.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

class CouponFilterSelectionListener(
    val holder: LegacyCouponsAdapter.SearchCouponsViewHolder,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(item: Any) {
        when (kind) {
            SELECTION_KIND_CATEGORY -> {
                val category = item as CouponCategory
                holder.adapter.settingsHolder.also { model ->
                    model.setCategories(model.state.value.categoryFilters + category)
                }.also { holder.adapter.onSettingsChanged.run() }
            }

            else -> {
                val channel = item as CouponRedemptionChannel
                holder.adapter.settingsHolder.also { model ->
                    model.setRedemptionChannels(model.state.value.redemptionChannels + channel)
                }.also { holder.adapter.onSettingsChanged.run() }
            }
        }
    }

    companion object {
        internal const val SELECTION_KIND_CATEGORY = 0
    }
}
