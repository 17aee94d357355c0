/*
 * Parcelable bundle of coupon search text, sorting choice, category filters and redemption
 * channels.
 */
package de.ralmetra.app.android.models.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponSearchSettings(
    val searchText: String,
    val sorting: CouponSorting,
    val categoryFilters: List<CouponCategory>,
    val redemptionChannels: List<CouponRedemptionChannel>,
) : Parcelable {

    companion object {
        /**
         * Starting settings: empty search text, NEW sorting and no selected categories or
         * channels.
         */
        val DEFAULT = CouponSearchSettings(
            searchText = "",
            sorting = CouponSorting.NEW,
            categoryFilters = emptyList(),
            redemptionChannels = emptyList()
        )
    }
}
