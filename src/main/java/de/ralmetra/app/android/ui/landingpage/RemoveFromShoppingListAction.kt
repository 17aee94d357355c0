/*
 * Forwards the screen's remove-from-shopping-list callback for one product overview to
 * LandingPageViewModel.removeFromShoppingList.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.product.ProductOverview

class RemoveFromShoppingListAction(
    private val receiver: LandingPageViewModel
) : (ProductOverview) -> Unit {

    override fun invoke(
        overview: ProductOverview,
    ) {
        receiver.removeFromShoppingList(overview)
    }
}
