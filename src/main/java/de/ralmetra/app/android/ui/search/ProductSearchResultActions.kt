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
                    viewModel.updateResult(Loading.UPDATE, item.url)
                }
            }
            2 -> {
                val variant = p1 as VariantModel
                val controller = NavHostFragment.findNavController(fragment)
                // The variant's EAN is used as the product to open and also for the tracking
                // reference.
                val productId = variant.ean
                val ref = BloomreachRef.productUrl(productId)
                controller.navigateSafely(MainNavDirections.toProductDetails(productId, ref, null, false))
            }
            3 -> {
                // The selected product opens its details, as a variant does above (productActions
                // exists nowhere).
                val model = p1 as ProductUiModel
                val controller = NavHostFragment.findNavController(fragment)
                controller.navigateSafely(
                    MainNavDirections.toProductDetails(model.ean, BloomreachRef.productUrl(model.ean), null, false)
                )
            }
            else -> {
                p1 as Snackbar
            }
        }
    }
}
