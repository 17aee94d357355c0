/*
 * Adapts a CouponCategoryFilterPredicate into a (Coupon) -> Boolean function that can be passed to
 * Kotlin filter calls, returning predicate.test unchanged.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.coupon.CouponCategoryFilterPredicate
import de.ralmetra.app.android.models.coupon.Coupon

internal class FilterSliderCategoryFunction(
    private val predicate: CouponCategoryFilterPredicate,
) : (Coupon) -> Boolean {
    override fun invoke(coupon: Coupon): Boolean {
        return predicate.test(coupon)
    }
}
