package de.ralmetra.app.android.ui.search


import android.os.Parcelable
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponsSearchResultModel(
    private val parcelableCoupons: List<Parcelable>,
    private val parcelableCouponsWithoutCategoryFilter: List<Parcelable>,
    val couponSearchSettings: CouponSearchSettings,
): Parcelable {

    /**
     * Not parcelled; rebuilt on first access, dropping entries that are not CouponViewModel.
     */
    val coupons by lazy { parcelableCoupons.filterIsInstance<CouponViewModel>() }

    val couponsWithoutCategoryFilter by lazy {
        parcelableCouponsWithoutCategoryFilter.filterIsInstance<CouponViewModel>()
    }

    companion object {
        /**
         * Empty result whose settings are the defaults plus the query.
         */
        fun forQuery(query: String) = CouponsSearchResultModel(
            parcelableCoupons = emptyList(),
            parcelableCouponsWithoutCategoryFilter = emptyList(),
            couponSearchSettings = CouponSearchSettings.DEFAULT.copy(searchText = query),
        )
    }
}
