package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.models.coupon.CouponCategory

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
