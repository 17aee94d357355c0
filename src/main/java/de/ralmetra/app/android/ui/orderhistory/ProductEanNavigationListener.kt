/*
 * Navigates to product details for a given EAN. It passes the EAN and a BloomreachRef product URL
 * built from the same value.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.bloomreach.BloomreachRef

internal class ProductEanNavigationListener(
    private val fragment: OrderHistoryDetailsFragment,
) : (ProductEan) -> Unit {

    override fun invoke(ean: ProductEan) {
        // Unlike the legal note listener, it sets no scroll target on the directions.
        NavHostFragment.findNavController(fragment).navigateSafely(
            MainNavDirections.toProductDetails(ean.value, BloomreachRef.productUrl(ean = ean.value), null, false)
        )
    }
}
