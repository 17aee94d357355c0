/*
 * Parcelable shipping variants that mirror Product.Shipping. The External variant keeps only the
 * cost's formatted text.
 */
package de.ralmetra.app.android.models.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ProductShippingModel : Parcelable {

    @Parcelize
    data object Standard : ProductShippingModel

    @Parcelize
    data class External(val cost: String) : ProductShippingModel

    @Parcelize
    data object Unknown : ProductShippingModel

    companion object {
        /**
         * Maps each Product.Shipping case one to one. The when has no else branch, so any new
         * shipping case must also be handled here.
         */
        fun fromShipping(shipping: Product.Shipping): ProductShippingModel {
            return when (shipping) {
                is Product.Shipping.Standard -> Standard
                is Product.Shipping.External -> External(shipping.cost.formattedValue)
                is Product.Shipping.Unknown -> Unknown
            }
        }
    }
}
