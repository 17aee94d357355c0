/*
 * Reads the search text of a CouponSearchSettings, usable as a plain function value.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsSearchTextGetter : (CouponSearchSettings) -> String {
    override fun invoke(couponSearchSettings: CouponSearchSettings): String {
        return couponSearchSettings.searchText
    }
}
