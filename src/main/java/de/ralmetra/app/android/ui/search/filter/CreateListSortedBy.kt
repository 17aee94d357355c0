/*
 * Orders category filter entries by ascending sortIndex; sortedWith keeps entries with equal
 * indexes in their order.
 */
package de.ralmetra.app.android.ui.search.filter

class CreateListSortedBy : Comparator<CouponCategoryInFilterModel> {
    override fun compare(
        a: CouponCategoryInFilterModel,
        b: CouponCategoryInFilterModel
    ): Int {
        return compareValues(a.category.sortIndex, b.category.sortIndex)
    }
}
