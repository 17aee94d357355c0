/*
 * Feeds categories to Kotlin's Grouping with each category as its own key, so eachCount() counts
 * occurrences, e.g. [A, B, A] gives A=2, B=1.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.models.coupon.CouponCategory

// Groups coupon categories by themselves.
class CreateListGroupingBy(
    private val categories: Iterable<CouponCategory>
) : Grouping<CouponCategory, CouponCategory> {
    override fun keyOf(
        element: CouponCategory
    ): CouponCategory {
        return element
    }

    override fun sourceIterator(): Iterator<CouponCategory> {
        return categories.iterator()
    }
}
