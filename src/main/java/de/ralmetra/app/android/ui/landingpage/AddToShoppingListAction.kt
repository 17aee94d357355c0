/*
 * Forwards the screen's add-to-shopping-list callback for one product overview to
 * LandingPageViewModel.addToShoppingList.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.product.ProductOverview

class AddToShoppingListAction(
    private val receiver: LandingPageViewModel
) : (ProductOverview) -> Unit {

    override fun invoke(
        overview: ProductOverview,
    ) {
        receiver.addToShoppingList(overview)
    }
}
