/*
 * Records a purchase tracking event for a product and then forwards the product to a handler.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview

private class ProductCardPurchaseLambda(
    private val tracking: ProductTrackingBehavior?,
    private val onClick: (ProductOverview) -> Unit,
) : (ProductOverview) -> Unit {
    override fun invoke(product: ProductOverview) {
        // Tracking runs first, and is skipped when the tracker is null.
        tracking?.trackPurchase(product)
        onClick(product)
    }
}
