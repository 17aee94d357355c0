package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel

data class CouponCategoryInFilterModel(
    val category: CouponCategory,
    val resultCount: Int,
    val isSelected: Boolean
) {
    /**
     * The empty companion lets extension functions be declared on it.
     */
    companion object
}

/**
 * One entry per category, ordered by sortIndex: how many of the coupons carry one of its ids, and
 * whether it is among the selected filters.
 */
fun CouponCategoryInFilterModel.Companion.createList(
    coupons: List<CouponDisplayModel>,
    selectedCategories: List<CouponCategory>,
): List<CouponCategoryInFilterModel> {
    val counts = CreateListGroupingBy(
        coupons.flatMap { coupon ->
            CouponCategory.values().filter { category -> category.categoryIds.any { coupon.hasCategory(it) } }
        }
    ).eachCount()
    return CouponCategory.values()
        .map { CouponCategoryInFilterModel(it, counts[it] ?: 0, it in selectedCategories) }
        .sortedWith(CreateListSortedBy())
}
