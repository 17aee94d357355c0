/*
 * Describes a product's price block as either fully shown or hidden, and both cases are
 * Parcelable. The hidden case keeps only the packaging unit, base-price text and extra text that
 * both cases share. A factory builds the optional price decorator from domain PriceInfo.
 */
package de.ralmetra.app.android.ui.product

import android.os.Parcelable
import de.ralmetra.app.android.domain.product.PriceInfo
import de.ralmetra.app.android.models.shared.Money
import kotlinx.parcelize.Parcelize

sealed interface ProductPriceUiModel : Parcelable {

    companion object

    /**
     * Declaring these on the interface lets callers read them without first checking whether the
     * price is shown or hidden.
     */
    val packagingUnit: String?
    val formattedBasePriceInfo: String?
    val additionalText: String?

    @Parcelize
    data class Shown(
        override val packagingUnit: String?,
        override val formattedBasePriceInfo: String?,
        override val additionalText: String?,
        val urlCostInfos: String,
        val urlShippingInfos: String,
        val price: String,
        val shipping: ProductShippingUiModel,
        val decorator: DecoratorModel?,
        val isAvailableInStores: Boolean
    ) : ProductPriceUiModel

    @Parcelize
    data class Hidden(
        override val packagingUnit: String?,
        override val formattedBasePriceInfo: String?,
        override val additionalText: String?,
    ) : ProductPriceUiModel

    sealed interface DecoratorModel : Parcelable {

        @Parcelize
        data class StrikeThroughPrice(
            val value: String
        ) : DecoratorModel

        @Parcelize
        data class Promotion(
            val value: String
        ) : DecoratorModel

        companion object {

            /**
             * Checks in a fixed order: a strike-through price above Money.ZERO wins, then any
             * promotion label, else null. So a product with both shows only the strike-through
             * price.
             */
            fun create(priceInfo: PriceInfo): DecoratorModel? {
                val strikePrice = priceInfo.strikeThroughPrice
                val promotion = priceInfo.promotionLabel
                return when {
                    strikePrice > Money.ZERO ->
                        StrikeThroughPrice(strikePrice.formattedValue)

                    promotion != null -> {
                        // The label "Online-Aktion" is split onto two lines with a newline, and
                        // any other label is used unchanged.
                        Promotion(
                            when (promotion) {
                                "Online-Aktion" -> "Online\nAktion"
                                else -> promotion
                            }
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
        }
    }
}
