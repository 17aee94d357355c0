/*
 * Adds the shown product to the cart. It reads the current success model, and when its add-to-cart
 * model is purchasable, it sends that model's amount and the EAN to the cart use case and stores
 * the outcome as a triggered event in the success data. Otherwise it sets the screen to an unknown
 * error.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

internal class AddToCartJob(private val viewModel: ProductDetailsViewModel) {
    suspend fun run() {
        val flow = viewModel.mutableState
        val successData: ProductDetailsModel? = viewModel.state.getSuccessData()
        val addToCartModel = successData?.productAddToCartModel
        // A missing model, or any variant that is not purchasable, gives null here, so both cases
        // end in the error branch.
        val purchasable = addToCartModel as? ProductAddToCartModel.Purchasable

        if (purchasable == null) {
            flow.value = UiState.Error(ProductDetailsViewModel.Error.Unknown)
        } else {
            val modifyCart = viewModel.modifyCart
            // The !! cannot fail here, because purchasable is only non-null when successData was
            // non-null.
            val ean = successData!!.ean
            val entry = ModifyCart.Input.createEntry(purchasable.amount, ean)
            // The result, success or failure, is handed to the UI as the add-to-cart event.
            val result: AddToCartResult = modifyCart.invoke(entry).fold({ AddToCartResult.Failure }, { it.toAddToCartResult() })
            flow.updateSuccessData { it.copy(addToCartEvent = StateEvent.DataEvent.Triggered(result)) }
        }
    }
}
