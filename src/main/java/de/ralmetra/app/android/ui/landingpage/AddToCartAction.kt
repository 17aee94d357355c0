/*
 * Adapts the screen's add-to-cart callback to LandingPageViewModel.addToCart, passing the product
 * overview and quantity through unchanged.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.product.ProductOverview

class AddToCartAction(
    private val receiver: LandingPageViewModel
) : (ProductOverview, Int) -> Unit {

    override fun invoke(
        overview: ProductOverview,
        quantity: Int
    ) {
        receiver.addToCart(overview, quantity)
    }
}
