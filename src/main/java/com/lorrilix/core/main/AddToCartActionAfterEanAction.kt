/*
 * Asks the activity's scan controller, when there is one, to show the add-to-cart view for one
 * product, with a callback that hides the overlay.
 */
package com.lorrilix.core.main

import com.lorrilix.core.product.detail.ProductDetail

class AddToCartActionAfterEanAction(
    private val activity: StandaloneScanAndGoActivity,
    private val product: ProductDetail
) : () -> Unit {
    override fun invoke() {
        activity.scanController?.showAddToCartActionView(product, ::hideOverlay)
    }

    private fun hideOverlay() {
        activity.overlayController?.onHide()
    }
}
