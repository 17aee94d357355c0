package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.models.product.Product
import kotlinx.parcelize.Parcelize

sealed interface ProductShippingUiModel : Parcelable {
    @Parcelize
    object Unknown : ProductShippingUiModel

    @Parcelize
    object Standard : ProductShippingUiModel

    @Parcelize
    data class External(val cost: String) : ProductShippingUiModel

    companion object {
        /**
         * Maps each domain shipping kind one-to-one. External keeps only the cost's formatted text,
         * not the cost itself.
         */
        fun fromShipping(shipping: Product.Shipping) = when (shipping) {
            is Product.Shipping.Unknown -> Unknown
            is Product.Shipping.External -> External(shipping.cost.formattedValue)
            is Product.Shipping.Standard -> Standard
        }
    }
}
