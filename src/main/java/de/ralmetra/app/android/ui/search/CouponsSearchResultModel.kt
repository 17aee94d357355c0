/*
 * Holds a coupon search result in Parcelable form: Parceler-wrapped display models, with and
 * without the category filter, plus the settings that produced them. Lazy properties unwrap the
 * models on first read, and forQuery builds an empty result.
 */
package de.ralmetra.app.android.ui.search


import android.os.Parcelable
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import org.parceler.Parcels
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponsSearchResultModel(
    val parcelableCoupons: List<Parcelable>,
    val parcelableCouponsWithoutCategoryFilter: List<Parcelable>,
    val couponSearchSettings: CouponSearchSettings,
): Parcelable {

    /**
     * Not parcelled; rebuilt on first access by unwrapping the Parceler-wrapped display models
     * (CouponSearchResultMediator wraps them with Parcels.wrap).
     */
    val coupons by lazy { parcelableCoupons.map { Parcels.unwrap<CouponDisplayModel>(it) } }

    /**
     * Unwraps the list that has no category filter, in the same way as coupons.
     */
    val couponsWithoutCategoryFilter by lazy {
        parcelableCouponsWithoutCategoryFilter.map { Parcels.unwrap<CouponDisplayModel>(it) }
    }

    companion object {
        /**
         * Both lists start empty, and the default settings carry only the given searchText.
         */
        fun forQuery(query: String) = CouponsSearchResultModel(
            parcelableCoupons = emptyList(),
            parcelableCouponsWithoutCategoryFilter = emptyList(),
            couponSearchSettings = CouponSearchSettings.DEFAULT.copy(searchText = query),
        )
    }
}
