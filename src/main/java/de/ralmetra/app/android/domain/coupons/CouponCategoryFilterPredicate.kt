/*
 * Filters coupons by category: the chosen categories are flattened once into an id list, and apply
 * accepts a coupon sharing at least one of those ids.
 */
package de.ralmetra.app.android.domain.coupons

import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.ui.coupon.settings.CouponCategory
import de.ralmetra.app.android.java.Predicate
import de.ralmetra.toolbox.kotlinx.collections.containsAny

class CouponCategoryFilterPredicate(
    categories: List<CouponCategory>,
) : Predicate<Coupon> {
    private val categoryIds: List<Int> = categories.flatMap { it.getCategoryIds() }

    override fun apply(coupon: Coupon?): Boolean {
        if (coupon == null) return false
        // No selected categories means no filtering, so every non-null coupon passes.
        if (categoryIds.isEmpty()) return true
        // Prefer the detailed category list, fall back to the plain category ids
        return (coupon.couponCategoryList?.map { it.value } ?: coupon.category ?: emptyList()).containsAny(categoryIds)
    }
}
