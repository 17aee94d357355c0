/*
 * Binds list rows for three screens, and kind picks both the fragment type and the binding class.
 * Kind 0 fills the product results filter header with facet chips tied to the product search view
 * model and a pluralised result count. Kind 1 fills the coupon header with the highlighted query
 * and with category, redemption-channel and reset chips. Other kinds render a search suggestion
 * with the typed text highlighted and a click handler.
 */
package de.ralmetra.app.android.ui.search

import android.view.View
import androidx.fragment.app.Fragment
import app.calromex.NavigationClickListener
import com.google.android.material.snackbar.a_2
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderProductSearchResultFilterBinding
import de.ralmetra.app.android.databinding.ViewHolderSearchSuggestionBinding
import de.ralmetra.app.android.ui.cart.CartDefaultsSupplier
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.android.text.applySpanToMatches
import de.ralmetra.toolbox.android.view.setThrottledClickListener

/**
 * Binds the filter header of the product and coupon search results or a search suggestion row,
 * depending on [kind].
 */
class SearchResultBinder(
    private val fragment: Fragment,
    private val kind: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = fragment as ProductSearchResultFragment
                val binding = p1 as ViewHolderProductSearchResultFilterBinding
                val model = p2 as ProductsSearchResultModel?
                val resultCount = binding.countText
                // The product header hides its title, so only the chips and the count are shown.
                binding.titleText.visibility = View.GONE
                binding.filterButton.setThrottledClickListener(a_2(21, model, fragment))
                val chipGroup = binding.chipGroup
                // These bound references capture the view model instance that exists at bind time,
                // not one that is looked up at click time.
                val removeFacetItem = fragment.productSearchViewModel::removeFacetItem
                val resetAllFilters = fragment.productSearchViewModel::resetAllFilters
                val list = model?.getFacetNames()
                chipGroup.setupVisibleChips(list ?: emptyList(), removeFacetItem, resetAllFilters)
                if (model != null) {
                    val resources = resultCount.context.resources
                    val count = model.totalResults
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument. For example, 1 selects the singular text and shows 1.
                    resultCount.text = resources.getQuantityString(R.plurals.search_result_products_found, count, count)
                    resultCount.visibility = View.VISIBLE
                } else {
                    // Without a model the count row is hidden instead of showing zero.
                    resultCount.visibility = View.GONE
                }
            }
            1 -> {
                val fragment = fragment as CouponSearchResultTabFragment
                val binding = p1 as ViewHolderProductSearchResultFilterBinding
                val model = p2 as CouponsSearchResultModel?
                val headline = binding.titleText
                val string = binding.context.getString(R.string.search_result_query_headline, fragment.query)
                headline.text = string.applySpanToMatches(fragment.query, false) { CartDefaultsSupplier(6).invoke() as Any }
                binding.filterButton.setThrottledClickListener(NavigationClickListener(fragment, model, binding, 5))
                // Each lambda looks up the view model and its mediator at click time, so the click
                // does nothing when either is null. Both toggles pass false.
                binding.chipGroup.setupFilterChips(
                    model?.couponSearchSettings,
                    { fragment.getSearchViewModel()?.mediator?.toggleCategory(it, false) },
                    { fragment.getSearchViewModel()?.mediator?.toggleRedemptionChannel(it, false) },
                    { fragment.getSearchViewModel()?.mediator?.resetAllFilters() }
                )
                // The coupon header never shows a result count.
                binding.countText.visibility = View.GONE
            }
            else -> {
                val fragment = fragment as SearchFragment
                val binding = p1 as ViewHolderSearchSuggestionBinding
                val suggestion = p2 as SearchSuggestionModel
                val textView = binding.root
                // The matching part of the suggestion is highlighted with the span from
                // CartDefaultsSupplier kind 11. The true flag differs from the false the headers
                // pass.
                textView.text = suggestion.value.applySpanToMatches(suggestion.query, true) { CartDefaultsSupplier(11).invoke() as Any }
                textView.setThrottledClickListener(a_2(23, fragment, suggestion))
            }
        }
        return Unit
    }
}
