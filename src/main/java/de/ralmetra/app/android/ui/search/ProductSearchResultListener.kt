/*
 * Handles the two-argument callbacks of the product search result tab. Kind 0 passes a row's
 * changed amount to the view model's product actions. Every other kind binds the filter header: a
 * headline with the query highlighted, a filter button, and chips for the active facets. Removing
 * or resetting those chips reloads the results through the fragment's view model.
 */
package de.ralmetra.app.android.ui.search

import app.calromex.NavigationClickListener
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderProductSearchResultFilterBinding
import de.ralmetra.app.android.ui.cart.CartDefaultsSupplier
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.android.text.applySpanToMatches
import de.ralmetra.toolbox.android.view.setThrottledClickListener

/** Two-argument callbacks of the product search result tab, selected by [kind]. */
class ProductSearchResultListener(
    private val fragment: ProductSearchResultTabFragment,
    private val kind: Int
) : Function2<Any?, Any?, Any> {

    /**
     * Kind 0 puts a row's amount into the cart. Any other kind binds this tab's filter header.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val model = p1 as ProductUiModel
                val amount = p2 as Int
                val viewModel = fragment.searchResultViewModel
                // When the fragment has no view model, the amount change is dropped.
                if (viewModel != null) {
                    viewModel.productActions.onAmountChanged(model, amount)
                }
            }
            else -> {
                val binding = p1 as ViewHolderProductSearchResultFilterBinding
                val model = p2 as ProductsSearchResultModel?
                val headline = binding.titleText
                val string = binding.context.getString(R.string.search_result_query_headline, fragment.query)
                // Matches of the query inside the formatted headline get the span that the lambda
                // takes from CartDefaultsSupplier kind 9.
                headline.text = string.applySpanToMatches(fragment.query, false) { CartDefaultsSupplier(9).invoke() as Any }
                binding.filterButton.setThrottledClickListener(NavigationClickListener(model, fragment, binding, 6))
                val chipGroup = binding.chipGroup
                val removeFacetItem = ProductSearchResultActions(fragment, 1)
                val resetFilters = ProductSearchResultSupplier(fragment, 0)
                // A null model yields no facet names, so the chip group gets an empty list.
                val list = model?.getFacetNames()
                // Removing a chip reloads with that item's URL through ProductSearchResultActions
                // kind 1. Resetting reloads with a null URL through ProductSearchResultSupplier
                // kind 0. Both go through Loading.UPDATE.
                chipGroup.setupVisibleChips(list ?: emptyList(), removeFacetItem) { resetFilters() }
            }
        }
        return Unit
    }
}
