/*
 * Runs one product-screen callback, chosen by a fixed id. Id 0 reloads the product from a string
 * argument. Id 1 passes a text expansion request to the texts view. Any other id starts adding to
 * cart. Each id expects its own argument type.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

/** Handles user actions on the product screen; [id] selects the action. */
class ProductDetailsActionHandler(
    val view: ProductDetailsView,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val viewModel = view.viewModel
                // Besides loading, this triggers a scroll to the start and a VariantSelected
                // tracking event. ProductDetailsEventHandler answers that event with the variant
                // events, not the initial screen events.
                viewModel.load(
                    o as String,
                    ProductDetailsViewModel.Loading.DEFAULT,
                    StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.Start()),
                    StateEvent.DataEvent.Triggered(ProductDetailsViewModel.TrackScreen.VariantSelected)
                )
            }

            1 -> {
                val updateTextState = o as ProductDetailsModel.UpdateTextStateModel
                val textsView = view.textsView

                // The view model's consume method is passed along, so the view can clear the
                // pending event after it applies it.
                textsView.updateTextExpansionState(
                    textId = updateTextState.textId,
                    isExpanded = updateTextState.isExpanded,
                    animate = true,
                    consumeEvent = view.viewModel::consumeUpdateTextStateEvent
                )
            }

            else -> view.viewModel.onAddToCart()
        }
        return Unit
    }
}
