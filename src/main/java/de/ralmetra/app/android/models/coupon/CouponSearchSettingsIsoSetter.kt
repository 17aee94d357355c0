/*
 * Rebuilds a CouponSearchSettings from an Arrow Tuple4, the reverse of
 * CouponSearchSettingsIsoGetter.
 */
package de.ralmetra.app.android.models.coupon

import arrow.core.Tuple4

class CouponSearchSettingsIsoSetter :
    (Tuple4<String, CouponSorting, List<CouponCategory>, List<CouponRedemptionChannel>>) -> CouponSearchSettings {
    override fun invoke(
        it: Tuple4<String, CouponSorting, List<CouponCategory>, List<CouponRedemptionChannel>>
    ): CouponSearchSettings {
        // Destructuring goes by position, so the order must match the getter's tuple: text,
        // sorting, categories, channels.
        val (searchText, sorting, filters, channels) = it
        return CouponSearchSettings(searchText, sorting, filters, channels)
    }
}
