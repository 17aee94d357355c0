/*
 * Resets the search view's category and redemption-channel filters to
 * CouponSearchSettings.DEFAULT. It then runs the adapter's onSettingsChanged callback once, after
 * both filters have changed.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.models.coupon.CouponSearchSettings

class SearchResetAction(
    val holder: LegacyCouponsAdapter.SearchCouponsViewHolder,
) : () -> Unit {
    override fun invoke() {
        holder.adapter.settingsHolder.also { model ->
            model.setCategories(CouponSearchSettings.DEFAULT.categoryFilters)
            model.setRedemptionChannels(
                CouponSearchSettings.DEFAULT.redemptionChannels)
        }.also {
            holder.adapter.onSettingsChanged.run()
        }
    }
}
