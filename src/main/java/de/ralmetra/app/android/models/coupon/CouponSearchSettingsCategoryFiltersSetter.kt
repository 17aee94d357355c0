/*
 * Returns a copy of the given CouponSearchSettings whose categoryFilters is the passed list, with
 * every other field carried over by copy.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsCategoryFiltersSetter :
    (CouponSearchSettings, List<CouponCategory>) -> CouponSearchSettings {
    override fun invoke(couponSearchSettings: CouponSearchSettings, value: List<CouponCategory>): CouponSearchSettings {
        return couponSearchSettings.copy(categoryFilters = value)
    }
}
