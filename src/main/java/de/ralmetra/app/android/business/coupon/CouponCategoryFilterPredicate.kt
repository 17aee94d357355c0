/*
 * Filters coupons by the selected categories. Null coupons never pass, and an empty selection lets
 * every non-null coupon through.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponCategory
import java.util.function.Predicate

class CouponCategoryFilterPredicate(
    private val categories: List<CouponCategory>
) : Predicate<Coupon?> {

    override fun test(coupon: Coupon?): Boolean = when {
        coupon == null -> false
        // Otherwise a coupon passes when it shares any id with any selected category.
        categories.isEmpty() -> true
        else -> categories.any { category -> category.categoryIds.any(coupon.categoryIds::contains) }
    }
}
