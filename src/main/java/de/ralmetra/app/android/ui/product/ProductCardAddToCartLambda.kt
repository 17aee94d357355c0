/*
 * Records an add-to-cart tracking event, then passes the product's EAN to a click handler.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview

private class ProductCardAddToCartLambda(
    private val tracking: ProductTrackingBehavior?,
    private val overview: ProductOverview,
    private val onClick: (ProductEan) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With a null tracker, tracking is skipped and the handler still runs.
        tracking?.trackAddToCart(overview)

        // The raw ean is wrapped in ProductEan before the handler receives it.
        onClick(
            ProductEan(overview.ean),
        )
    }
}
