/*
 * Records a remove-from-cart tracking event and then forwards the product and count to a handler.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview

private class ProductCardRemoveLambda(
    private val tracking: ProductTrackingBehavior?,
    private val onClick: (ProductOverview, Int) -> Unit,
) : (ProductOverview, Int) -> Unit {
    override fun invoke(
        product: ProductOverview,
        count: Int,
    ) {
        // Only the product is tracked; the count goes only to the handler.
        tracking?.trackRemoveFromCart(product)
        onClick(product, count)
    }
}
