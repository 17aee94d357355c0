/*
 * Returns a copy of the settings with only the sorting replaced, leaving text, categories and
 * channels as they were.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsSortingSetter : (CouponSearchSettings, CouponSorting) -> CouponSearchSettings {
    override fun invoke(couponSearchSettings: CouponSearchSettings, value: CouponSorting): CouponSearchSettings {
        return couponSearchSettings.copy(sorting = value)
    }
}
