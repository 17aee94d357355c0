package de.ralmetra.app.android.ui.product

import arrow.core.Either
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

internal class AddToCartJob(private val viewModel: ProductDetailsViewModel) {
    suspend fun run() {
        val flow = viewModel.mutableState
        val successData: ProductDetailsModel? = viewModel.state.getSuccessData()
        val addToCartModel = successData?.productAddToCartModel
        val purchasable = addToCartModel as? ProductAddToCartModel.Purchasable

        // Adding needs a success state with a purchasable product; any other state shows an
        // unknown error.
        if (purchasable == null) {
            flow.value = UiState.Error(ProductDetailsViewModel.Error.Unknown)
        } else {
            val modifyCart = viewModel.modifyCart
            // Not null here, because purchasable was taken from this data.
            val ean = successData!!.ean
            val entry = ModifyCart.Input.createEntry(purchasable.amount, ean)
            // The Either result, success or failure, is stored in the state for the UI.
            val either: Either<Throwable, Unit> = modifyCart.invoke(entry)
            flow.updateSuccessData { copy(cartTransactionResult = either) }
        }
    }
}
