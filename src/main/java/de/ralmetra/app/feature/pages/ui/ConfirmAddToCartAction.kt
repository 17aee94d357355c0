/*
 * Function object that, when invoked, confirms a pending add-to-cart by passing the ShowDialog
 * event's product and amount to the view model.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter.AddToCartEvent.ShowDialog

private class ConfirmAddToCartAction(
    private val viewModel: BasePageViewModel,
    private val event: ShowDialog,
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmAddToCart(event.product, event.amount)
    }
}
