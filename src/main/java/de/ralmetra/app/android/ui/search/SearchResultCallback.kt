/*
 * Routes several search result screen events through one callback type. The selector, fixed at
 * construction, picks how the untyped argument is cast and which fragment or view model state it
 * touches. Branch 0 fills outgoing search directions, 1 maps a tab to the selected tab, 2 applies
 * coupon filter settings and refreshes, and 3 takes in a product result. Every other selector
 * treats the argument as a variant. An argument of the wrong type for its branch fails the cast
 * with ClassCastException.
 */
package de.ralmetra.app.android.ui.search

import com.google.android.material.tabs.TabLayout
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import de.ralmetra.app.android.ui.shared.runOnMainThread

// Shared callback of the search result screen; the selector picks the action to run.
class SearchResultCallback(
    val fragment: SearchResultFragment,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (this.selector) {
            0 -> {
                // Copies the fragment's selected tab and its query nav argument, under the key
                // "query", into the directions.
                val toSearch = obj as MainNavDirections.ToSearch
                toSearch.setSelectedTab(this.fragment.selectedTab)
                toSearch.arguments.put("query", this.fragment.navArgs.query)
            }

            1 -> {
                val position = (obj as TabLayout.Tab).position
                val tab = Tab.COUPONS

                // Only a position equal to the ordinal of Tab.COUPONS selects it; every other
                // position, out-of-range ones included, falls back to PRODUCTS.
                this.fragment.selectedTab = if (position == tab.ordinal) {
                    tab
                } else {
                    Tab.PRODUCTS
                }
            }

            2 -> {
                val searchResultViewModel = this.fragment.viewModel
                val searchSettings = (obj as CouponsFilterDialogFragment.SearchSettingsChange.Details). searchSettings
                searchResultViewModel.couponSearchResultViewModel.mediator.searchSettings = searchSettings
                searchResultViewModel.load(Loading.REFRESH)
            }

            3 -> {
                val productsSearchResultModel = obj as ProductsSearchResultModel?
                val pageChangeCallback = this.fragment.pageChangeCallback
                if (pageChangeCallback != null) {
                    pageChangeCallback.updateTab(false)
                }
                val searchResultViewModel2 = this.fragment.viewModel
                // A null result still updates the tab through the page change callback but leaves
                // the result data unchanged.
                if (productsSearchResultModel != null) {
                    val productSearchResultViewModel =
                        searchResultViewModel2.productSearchResultViewModel
                    productSearchResultViewModel.resultMediator.updateSearchResult(productsSearchResultModel)
                    searchResultViewModel2._searchResult.updateSuccessData(null) {
                        SearchResultDispatchLambda(productsSearchResultModel, 8)(it) as SearchResultModel
                    }
                }
            }
            else -> {
                val variantModel = obj as VariantModel
                runOnMainThread(androidx.activity.b_2(27, this.fragment, variantModel))
            }
        }
    }
}
