/*
 * Handles a two-argument callback for product details, with clickType choosing the target and
 * which argument is used. Type 0 forwards the first argument as a gallery position, and any other
 * type treats the second argument as a new cart amount and writes it into the view model's state.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData

    class ProductActionHandler<T, U, V>(
            private val target: T,
            private val clickType: Int
    ) : (U, V) -> Unit {
        override fun invoke(p1: U, p2: V) {
            when(clickType) {
                0 -> {
                    (target as ProductDetailsGalleryView).run {
                        onPositionChanged(p1 as Int)
                    }
                }
                else -> {
                    (target as ProductDetailsView).run {
                        val newAmount = p2 as Int
                        val errorEvent = viewModel.mutableState

                        // A null success state and a non-purchasable model both fall to the else
                        // branch, so the amount is stored only for a Purchasable model; otherwise
                        // the state becomes an Unknown error.
                        when (val addToCartModel =
                            viewModel.state.getSuccessData()?.productAddToCartModel) {
                            is ProductAddToCartModel.Purchasable -> {
                                errorEvent.updateSuccessData(null) { model: ProductDetailsModel ->
                                    model.copy(productAddToCartModel = addToCartModel.copy(amount = newAmount))
                                }
                            }
                            else -> {
                                errorEvent.value =
                                    UiState.Error(
                                        ProductDetailsViewModel.Error.Unknown
                                    )
                            }
                        }

                    }
                }
            }

        }
    }
