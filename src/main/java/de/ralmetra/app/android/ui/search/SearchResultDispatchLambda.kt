/*
 * Implements several search-screen callbacks in one class, chosen by mode. These bind category
 * titles, apply window insets to views, attach a biocide alert to a products item, return URLs,
 * configure the fallback placeholder and replace the products result in a page. Modes with side
 * effects return Unit and the others return the derived value.
 */
package de.ralmetra.app.android.ui.search

import android.net.Uri
import androidx.core.graphics.Insets
import de.ralmetra.app.android.databinding.FragmentBaseSearchResultTabBinding
import de.ralmetra.app.android.databinding.FragmentProductSearchResultBinding
import de.ralmetra.app.android.databinding.FragmentSearchResultBinding
import de.ralmetra.app.android.databinding.ViewHolderProductSearchTitleBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel
import de.ralmetra.app.android.ui.shared.bindText
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.createRespect

/**
 * Lambdas of the search result screens, selected by [mode].
 */
class SearchResultDispatchLambda(val captured: Any?, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Modes 2 and 7 use this for their toolbars, while mode 7 builds its content insets from a
        // margin strategy instead.
        val paddingTop = RespectSafeSpaceStrategy.PaddingTop

        when (mode) {
            1 -> {
                val binding = p1 as ViewHolderProductSearchTitleBinding
                val searchOption = captured as de.ralmetra.app.android.ui.search.SearchOption
                // Only category options have a title and subtitle to bind; for other options the
                // binding stays unchanged.
                if (searchOption is SearchOption.Category) {
                    binding.title.bindText(searchOption.category.queryTitle, false, null)
                    binding.subtitle.bindText(searchOption.category.querySubtitle, false, null)
                }
                return Unit
            }
            2 -> {
                val captured2 = captured as FragmentProductSearchResultBinding
                val insets = p1 as Insets
                // One respect is shared, so the toolbar and the list get the same top padding from
                // the insets, with no extra offset.
                val respect = createRespect(paddingTop, insets)

                captured2.toolbar.applyRespectWithOffset(respect, 0)
                captured2.recyclerView.applyRespectWithOffset(respect, 0)
                return Unit
            }
            7 -> {
                val binding2 = captured as FragmentSearchResultBinding
                val insets2 = p1 as Insets
                val additionalOffsetPx = 104

                binding2.toolbar.applyRespectWithOffset(createRespect(paddingTop, insets2), 0)
                // Unlike the toolbar, the content is kept clear by a top margin, plus the fixed
                // extra offset.
                binding2.content.applyRespectWithOffset(createRespect(RespectSafeSpaceStrategy.MarginTop, insets2), additionalOffsetPx)
                return Unit
            }
            6 -> {
                // Returns a copy of the products item whose alert event carries the captured
                // model; its other fields are unchanged.
                return (captured as BiocideAlertForAddToCartResultModel).let {
                    (p1 as SearchResultItem.Products).copy(
                        biocideAlertEvent = StateEvent.DataEvent.Triggered(it),
                    )
                }
            }
            4 -> return (captured as ProductsSearchResult.Facet.Item).url
            // A captured URI takes precedence. The result's search URL is used only when the URI
            // is null, and the outcome is null if both are missing.
            5 -> return (captured as Uri?) ?: (p1 as ProductsSearchResultModel?)?.searchUrl
            3 -> return (captured as ProductSearchResultViewModel).uri
            0 -> {
                val captured3 = captured as de.ralmetra.app.android.ui.search.BaseSearchResultTabFragment
                val binding3 = p1 as FragmentBaseSearchResultTabBinding
                captured3.configureFallback(binding3.placeholder)
                return Unit
            }
            else -> {
                val captured4 = captured as de.ralmetra.app.android.ui.search.ProductsSearchResultModel
                val previousResult = p1 as SearchResultModel
                val updatedSearchPage = previousResult.items.toMutableList()
                // The page must contain a products item, and only the first one is replaced. For
                // the items [header, products, footer] the index is 1, and the new page keeps the
                // header and footer in place.
                val productsSearchResultIndex = updatedSearchPage.indexOfFirst { it is SearchResultItem.Products }
                val productsSearchResultItem = updatedSearchPage[productsSearchResultIndex] as SearchResultItem.Products
                updatedSearchPage[productsSearchResultIndex] = productsSearchResultItem.copy(
                    result = captured4,
                )
                return previousResult.copy(
                    items = updatedSearchPage.toList(),
                )
            }
        }
    }
}
