/*
 * Returns the category filter list of a CouponSearchSettings; an instance works as a plain
 * function value.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsCategoryFiltersGetter :
    (CouponSearchSettings) -> List<CouponCategory> {
    override fun invoke(couponSearchSettings: CouponSearchSettings): List<CouponCategory> {
        return couponSearchSettings.categoryFilters
    }
}
