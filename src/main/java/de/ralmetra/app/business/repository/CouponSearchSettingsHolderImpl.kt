/*
 * Holds the current coupon search settings as one app-wide observable value, starting from the
 * defaults. Callers either replace the whole settings object or change a single field, and each
 * change reaches collectors of state.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CouponSearchSettingsHolderImpl @Inject constructor() : CouponSearchSettingsHolder {

    /**
     * Kept private so only the methods below can write; state exposes it read-only.
     */
    private val stateFlow: MutableStateFlow<CouponSearchSettings> =
        MutableStateFlow(CouponSearchSettings.DEFAULT)

    override val state: StateFlow<CouponSearchSettings>
        get() = stateFlow

    override fun updateSettings(searchSettings: CouponSearchSettings) {
        // Ignores the previous value and replaces the whole settings object.
        stateFlow.update { searchSettings }
    }

    override fun setCategories(categories: List<CouponCategory>) {
        // update reapplies the copy if another thread changed the value in between, so concurrent
        // single-field setters keep each other's changes.
        stateFlow.update { it.copy(categoryFilters = categories) }
    }

    override fun setRedemptionChannels(redemptionChannels: List<CouponRedemptionChannel>) {
        stateFlow.update { it.copy(redemptionChannels = redemptionChannels) }
    }

    override fun setSearchText(searchText: String) {
        stateFlow.update { it.copy(searchText = searchText) }
    }

    override fun setSorting(sorting: CouponSorting) {
        stateFlow.update { it.copy(sorting = sorting) }
    }
}
