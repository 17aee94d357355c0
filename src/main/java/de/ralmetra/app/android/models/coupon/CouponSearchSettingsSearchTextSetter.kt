/*
 * Returns a copy of the settings with only searchText replaced; the value is stored without
 * trimming or checks.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsSearchTextSetter : (CouponSearchSettings, String) -> CouponSearchSettings {
    override fun invoke(couponSearchSettings: CouponSearchSettings, value: String): CouponSearchSettings {
        return couponSearchSettings.copy(searchText = value)
    }
}
