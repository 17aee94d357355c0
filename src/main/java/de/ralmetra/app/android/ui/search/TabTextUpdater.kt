/*
 * Kind 0 passes a product, an amount and a completion callback to the result tab's view model,
 * treated as a ProductSearchActor. Other kinds label a search result tab. The tab at the coupons
 * ordinal shows a loading text or the coupon count, and every other position shows a loading text
 * or the product total. Both numbers come from the first matching item in the model's list.
 * Afterwards the tab's label view may be given an id.
 */
package de.ralmetra.app.android.ui.search

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.product.ProductSearchActor
import de.ralmetra.app.android.ui.product.ProductUiModel

/** Adds products to the cart or labels the search result tabs, selected by [kind]. */
class TabTextUpdater(
    private val owner: Any?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = owner as ProductSearchResultTabFragment
                val model = p1 as ProductUiModel
                val amount = p2 as Int
                val onFinished = p3 as () -> Unit
                val actor: ProductSearchActor? = fragment.searchResultViewModel
                // With no view model nothing runs, and that includes the onFinished callback.
                if (actor != null) {
                    actor.searchProduct(model, amount, onFinished)
                }
            }
            else -> {
                val model = owner as SearchResultModel?
                val view = p1 as TabLayout
                val tab = p2 as TabLayout.Tab
                val position = p3 as Int
                // Every position other than the coupons ordinal is labelled as the products tab.
                val selected = if (position != Tab.COUPONS.ordinal) Tab.PRODUCTS else Tab.COUPONS
                // The count stays 0 when the model is null or holds no matching item, so the label
                // shows 0.
                var count = 0
                val string = when (selected) {
                    Tab.COUPONS -> {
                        if (model != null && model.couponsLoading) {
                            view.context.getString(R.string.search_result_coupon_loading)
                        } else {
                            val context = view.context
                            if (model != null) {
                                // Only the first Coupons item counts, and its value is the size of
                                // that item's coupon list.
                                val coupons = model.items
                                    .filterIsInstance<SearchResultItem.Coupons>()
                                    .firstOrNull()
                                val list = coupons?.result?.coupons
                                if (list != null) {
                                    count = list.size
                                }
                            }
                            context.getString(R.string.search_result_coupon_count, count)
                        }
                    }
                    Tab.PRODUCTS -> {
                        if (model != null && model.productsLoading) {
                            view.context.getString(R.string.search_result_product_loading)
                        } else {
                            val context = view.context
                            if (model != null) {
                                val products = model.items
                                    .filterIsInstance<SearchResultItem.Products>()
                                    .firstOrNull()
                                val result = products?.result
                                if (result != null) {
                                    // The products count is result.totalResults rather than the
                                    // size of a list.
                                    count = result.totalResults
                                }
                            }
                            context.getString(R.string.search_result_product_count, count)
                        }
                    }
                }
                tab.text = string
                // Give the tab's label view a fixed id once, unless it already has one
                var childAt: View? = tab.view.getChildAt(1)
                if (childAt != null) {
                    // An id of -1 is View.NO_ID. Any view that is not a MaterialTextView, or that
                    // already has an id, is left untouched.
                    if (childAt !is MaterialTextView || childAt.id != -1) {
                        childAt = null
                    }
                    // The id depends on whether position is 0, not on the selected Tab: position 0
                    // gets the coupons label id and every other position gets the products one.
                    childAt?.id = if (position == 0) R.id.tab_label_coupons else R.id.tab_label_products
                }
            }
        }
        return Unit
    }
}
