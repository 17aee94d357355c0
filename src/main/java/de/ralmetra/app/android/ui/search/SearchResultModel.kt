package de.ralmetra.app.android.ui.search

/**
 * Coupon and product failures are flagged separately, next to whatever items did load.
 */
data class SearchResultModel(
    val items: List<SearchResultItem>,
    val haveCouponsFailed: Boolean,
    val haveProductsFailed: Boolean,
    /** True while that side's search has not answered yet (its item is then a placeholder). */
    val couponsLoading: Boolean = false,
    val productsLoading: Boolean = false,
) {
    /** All hits: the products' total and the coupons found; null while a side has not answered yet. */
    val numberOfItems: Int?
        get() = if (couponsLoading || productsLoading) null else items.sumOf {
            when (it) {
                is SearchResultItem.Products -> it.result.totalResults
                is SearchResultItem.Coupons -> it.result.coupons.size
            }
        }
}
