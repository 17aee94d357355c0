/*
 * One-shot add-to-cart events: either a finished result, or a dialog request carrying the product,
 * optional popup text and an add-all flag.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.feature.product.AddToCartResult

    interface AddToCartEvent {
        data class Result(val value: AddToCartResult) : AddToCartEvent

        data class ShowDialog(val product: RebuyProduct, val popupText: String?, val isForAddAllToCart: Boolean) :
            AddToCartEvent
    }
