/*
 * Refetches only the stock for the shown product from the current store and patches it into the
 * success state without reloading anything else.
 */
package de.ralmetra.app.android.ui.product

import arrow.core.nonEmptyListOf

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

suspend fun ProductDetailsViewModel.retryOnlyStock(
    model: ProductDetailsModel
) {
    // The single EAN is wrapped in a non-empty list because the mediator takes a list of EANs.
    val ean = nonEmptyListOf(ProductEan(model.ean))
    val stockPerStores = stockInStoreMediator.getFromCurrentStore(ean)
    // Builds on the current model and replaces only stockInStores.
    val withStock: (ProductDetailsModel) -> ProductDetailsModel = { current ->
        current.copy(stockInfo = stockPerStores.head)
    }
    mutableState.updateSuccessData(null, withStock)
}
