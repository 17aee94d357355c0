package de.ralmetra.app.android.ui.search

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.product.ProductUiModel
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Loading
import de.ralmetra.tracking.bloomreach.BloomreachRef

/** Single-argument callbacks of the product search result tab, selected by [kind]. */
class ProductSearchResultActions(
    private val fragment: ProductSearchResultTabFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * p1 is cast to the type its kind expects, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Snackbar
            }
            1 -> {
                val item = p1 as ProductsSearchResult.Facet.Item
                val viewModel = fragment.searchResultViewModel
                // With no view model, the facet removal is dropped without error.
                if (viewModel != null) {
                    viewModel.updateResult(Loading.UPDATE, SearchResultUpdate(item, 4))
                }
            }
            2 -> {
                val variant = p1 as VariantModel
                val controller = NavHostFragment.findNavController(fragment)
                // The variant id is used as the product to open and also as the tracking
                // reference.
                val productId = variant.id
                val ref = BloomreachRef(productId)
                controller.navigateSafely(MainNavDirections.ToProductDetails(productId, ref, null, false))
            }
            3 -> {
                val model = p1 as ProductUiModel
                val viewModel = fragment.searchResultViewModel
                if (viewModel != null) {
                    // As with the removal above, a null view model means the selection is ignored.
                    viewModel.productActions.onProductSelected(model)
                }
            }
            else -> {
                p1 as Snackbar
            }
        }
    }
}
