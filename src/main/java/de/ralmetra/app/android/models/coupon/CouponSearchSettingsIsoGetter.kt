/*
 * Splits a CouponSearchSettings into an Arrow Tuple4 of search text, sorting, category filters and
 * redemption channels, in that order.
 */
package de.ralmetra.app.android.models.coupon

import arrow.core.Tuple4

class CouponSearchSettingsIsoGetter() :
    (CouponSearchSettings) -> Tuple4<String, CouponSorting, List<CouponCategory>, List<CouponRedemptionChannel>> {
    /**
     * The tuple order must match the destructuring in CouponSearchSettingsIsoSetter, which
     * rebuilds the settings from the same four positions.
     */
    override fun invoke(couponSearchSettings: CouponSearchSettings)
            : Tuple4<String, CouponSorting, List<CouponCategory>, List<CouponRedemptionChannel>> =
        Tuple4(
            couponSearchSettings.searchText,
            couponSearchSettings.sorting,
            couponSearchSettings.categoryFilters,
            couponSearchSettings.redemptionChannels
        )
}
