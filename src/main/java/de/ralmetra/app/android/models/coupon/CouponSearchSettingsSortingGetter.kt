/*
 * Reads the chosen CouponSorting from a CouponSearchSettings, usable as a plain function value.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsSortingGetter : (CouponSearchSettings) -> CouponSorting {
    override fun invoke(couponSearchSettings: CouponSearchSettings): CouponSorting {
        return couponSearchSettings.sorting
    }
}
