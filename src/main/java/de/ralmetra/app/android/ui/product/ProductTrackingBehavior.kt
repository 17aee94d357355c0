/*
 * Declares the product tracking events (view, click, add to cart, removal from cart and purchase),
 * each taking a ProductTrackable.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.tracking.models.ProductTrackable

interface ProductTrackingBehavior {

    fun trackView(product: ProductTrackable)

    fun trackClick(product: ProductTrackable)

    fun trackAddToCart(product: ProductTrackable)

    fun trackRemoveFromCart(product: ProductTrackable)

    fun trackPurchase(product: ProductTrackable)
}
