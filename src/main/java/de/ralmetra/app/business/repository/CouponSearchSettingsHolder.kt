/*
 * Defines a holder of coupon search settings whose parts can be changed one at a time or replaced
 * together, with the settings exposed as a StateFlow named state.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting
import kotlinx.coroutines.flow.StateFlow

interface CouponSearchSettingsHolder {
    fun setSearchText(text: String)

    fun setCategories(categories: List<CouponCategory>)

    fun setRedemptionChannels(redemptionChannels: List<CouponRedemptionChannel>)

    fun setSorting(sorting: CouponSorting)

    fun updateSettings(searchSettings: CouponSearchSettings)

    /**
     * Puts the holder back to the starting settings.
     */
    fun resetToDefault() = updateSettings(CouponSearchSettings.DEFAULT)

    /**
     * Because it is a StateFlow, it always holds a value, and a new collector gets the latest
     * settings at once.
     */
    val state: StateFlow<CouponSearchSettings>
}
