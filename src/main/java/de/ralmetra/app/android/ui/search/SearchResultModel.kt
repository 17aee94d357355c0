package de.ralmetra.app.android.ui.search

/**
 * Coupon and product failures are flagged separately, next to whatever items did load.
 */
data class SearchResultModel(
    val items: List<SearchResultItem>,
    val haveCouponsFailed: Boolean,
    val haveProductsFailed: Boolean,
)
