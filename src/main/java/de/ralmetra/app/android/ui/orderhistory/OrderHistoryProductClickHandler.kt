/*
 * Navigates from the order-history fragment to the details of a tapped product, identified by its
 * EAN, with a tracking URL built from the same EAN. Unlike the legal-note handler, it sets no
 * scroll target.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.bloomreach.BloomreachRef

internal class OrderHistoryProductClickHandler(
    private val fragment: OrderHistoryParcelsFragment
) : (ProductEan) -> Unit {
    override fun invoke(ean: ProductEan) {
        NavHostFragment.findNavController(fragment).navigateSafely(
            MainNavDirections.toProductDetails(ean.value, BloomreachRef.productUrl(ean.value), null, false)
        )
    }
}
