/*
 * Runs the product search result fragment's callbacks for each mode. These store a new search
 * result, hand a selected variant to the fragment, fill the banner slider and configure the
 * empty-result placeholder.
 */
package de.ralmetra.app.android.ui.search

import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.cart.CartDefaultsSupplier
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.runOnMainThread
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.app.android.ui.shared.view.firstVisiblePosition
import de.ralmetra.toolbox.android.text.applySpanToMatches
import de.ralmetra.toolbox.kotlinx.text.wrapInGermanQuotes

/**
 * Callbacks of [ProductSearchResultFragment], selected by [mode].
 */
class ProductSearchResultHandler(
    val fragment: ProductSearchResultFragment,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            2 -> {
                fragment.productSearchViewModel.resultMediator.updateSearchResult(p1 as ProductsSearchResultModel)

                // The button is shown only once the list has scrolled past its first item.
                // Position 0 hides it, and any larger position shows it.
                fragment.mBinding.scrollToTopButton.isVisible = fragment.mBinding.recyclerView.firstVisiblePosition() > 0
            }

            0 -> p1 as Snackbar
            1 -> p1 as Snackbar

            3 -> {
                val variantModel = p1 as VariantModel
                // The selection goes through runOnMainThread, so the fragment handles it on the
                // main thread whichever thread invoked this.
                runOnMainThread { fragment.onVariantSelected(variantModel) }
            }

            4 -> {
                // A successful state gives a single banner built from its data, and any other
                // state clears the slider. The span count is refreshed afterwards in both cases.
                when (val result = p1 as UiState<*, *>) {
                    is UiState.Success -> {
                        fragment.bannerSliderAdapter.setItems(listOf(result.data))
                    }
                    else -> {
                        fragment.bannerSliderAdapter.setItems(emptyList())
                    }
                }
                fragment.updateSpanCount(null)
            }

            else -> (p1 as Placeholder.Config.Builder).apply {
                title = context.getString(R.string.no_products_found)
                // A missing option title becomes an empty string before quoting, and the same
                // quoted text is then highlighted in the message.
                val query = fragment.args.searchOption.title.orEmpty().wrapInGermanQuotes()
                message = context.getString(
                    R.string.could_not_find_product_for_query,
                    query
                ).applySpanToMatches(query, false) { CartDefaultsSupplier(8).invoke() as Any }
            }
        }
    }
}
