/*
 * Models add-to-cart outcomes as one of two events: a dialog request with a product, an amount and
 * optional popup text, or a result.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.product.AddToCartResultModel

sealed interface AddToCartEvent {
    data class ShowDialog(
        val product: ProductOverview,
        val amount: Int,
        val popupText: String?,
    ) : AddToCartEvent

    data class Result(val value: AddToCartResultModel) : AddToCartEvent
}
