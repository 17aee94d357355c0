/*
 * Forwards a confirmed add-to-cart, with its product overview and quantity, to
 * LandingPageViewModel.confirmAddToCart unchanged.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.product.ProductOverview

class ConfirmAddToCartAction(
    private val receiver: LandingPageViewModel
) : (ProductOverview, Int) -> Unit {

    override fun invoke(
        overview: ProductOverview,
        quantity: Int
    ) {
        receiver.confirmAddToCart(overview, quantity)
    }
}
