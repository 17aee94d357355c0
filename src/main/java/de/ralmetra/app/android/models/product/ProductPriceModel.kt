/*
 * Turns a product and its optional price data into a parcelable price state: `Hidden` when no
 * price can be shown, or `Shown` with the formatted price, money amount, shipping, info links and
 * an optional decorator. `create` derives the decorator through `DecoratorModel.fromPriceInfo`,
 * which prefers a strike-through price over a promotion label. Both `Hidden` results keep the
 * packaging unit and additional text but drop the base price info.
 */
package de.ralmetra.app.android.models.product

import android.net.Uri
import android.os.Parcelable
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.app.android.models.shared.Money
import kotlinx.parcelize.Parcelize
import java.util.Currency

/**
 * Properties shared by both states, so callers can read the packaging unit and texts without
 * checking which state they hold.
 */
sealed interface ProductPriceModel : Parcelable {
    val packagingUnit: String?
    val additionalText: String?
    val formattedBasePriceInfo: String?

    @Parcelize
    data class Hidden(
        override val packagingUnit: String?,
        override val formattedBasePriceInfo: String?,
        override val additionalText: String?
    ) : ProductPriceModel

    @Parcelize
    data class Shown(
        override val packagingUnit: String?,
        override val formattedBasePriceInfo: String?,
        override val additionalText: String?,
        val urlCostInfos: Uri,
        val urlShippingInfos: Uri,
        val price: String,
        val priceAsMoney: MonetaryAmount,
        val shipping: ProductShippingModel,
        val decorator: DecoratorModel?,
        val isAvailableInStores: Boolean
    ) : ProductPriceModel

    /**
     * A shown price carries at most one decorator, and a strike-through price wins when both it
     * and a promotion label are present.
     */
    sealed interface DecoratorModel : Parcelable {
        @Parcelize
        data class StrikeThroughPrice(val value: String, val amount: MonetaryAmount) : DecoratorModel

        @Parcelize
        data class Promotion(val value: String) : DecoratorModel

        companion object {
            fun fromPriceInfo(priceInfo: PriceInfo): DecoratorModel? {
                val strikeThroughPrice = priceInfo.strikeThroughPrice
                val promotionLabel = priceInfo.promotionLabel
                return when {
                    // Only a strike-through price above zero counts; a zero one falls through to
                    // the promotion label check.
                    strikeThroughPrice > Money.ZERO -> {
                        val strikeThroughPriceAmount = try {
                            MonetaryAmountFormatter.parse(strikeThroughPrice.formattedValue)
                        } catch (e: IllegalArgumentException) {
                            // This returns from `fromPriceInfo` itself, so an unparsable
                            // strike-through value yields no decorator at all, even when a
                            // promotion label exists.
                            return null
                        }
                        StrikeThroughPrice(strikeThroughPrice.formattedValue, strikeThroughPriceAmount)
                    }
                    promotionLabel != null -> {
                        // Matching ignores case, so "Online-Aktion" and "ONLINEAKTION" both become
                        // the two-line text, while any other label is kept exactly as given.
                        val promotionText = when (promotionLabel.lowercase()) {
                            "online aktion", "onlineaktion", "online-aktion" -> {
                                "Online\nAktion"
                            }
                            else -> promotionLabel
                        }
                        Promotion(promotionText)
                    }
                    else -> null
                }
            }
        }
    }

    companion object {
        fun create(item: Product, priceInfo: PriceInfo?): ProductPriceModel {
            val additionalText = item.additionalText
            val packagingUnit = item.packagingUnit

            // Without price data the base price info is passed as null.
            if (priceInfo == null) return Hidden(packagingUnit, null, additionalText)

            val price = priceInfo.price
            val formattedBasePriceInfo = priceInfo.formattedBasePriceInfo
            val urlCostInfos = paymentAndDeliveryInfoUrl
            val urlShippingInfos = shippingInfoUrl
            val formattedPrice = price.formattedValue
            val shipping = ProductShippingModel.fromShipping(item.shipping)
            val decorator = DecoratorModel.fromPriceInfo(priceInfo)
            // Store availability is true for FILIALE and BOTH, and false for any other sales
            // channel.
            val isAvailableInStores = item.salesChannel == Product.SalesChannel.FILIALE || item.salesChannel == Product.SalesChannel.BOTH

            val priceValue = price.value
            val currency = price.currency

            // An unknown currency code hides the price
            val currencyInstance = try {
                Currency.getInstance(currency)
            } catch (e: IllegalArgumentException) {
                null
            }
            // `priceAsMoney` stays null when the currency lookup failed, and that null is what
            // selects `Hidden` below.
            val priceAsMoney = currencyInstance?.let {
                MonetaryAmount(
                    value = priceValue,
                    currency = it
                )
            }

            // Shipping and decorator are computed before this check, so they are built even when
            // the result is `Hidden` and then discarded.
            return priceAsMoney?.let {
                Shown(
                    packagingUnit,
                    formattedBasePriceInfo,
                    additionalText,
                    urlCostInfos,
                    urlShippingInfos,
                    formattedPrice,
                    priceAsMoney,
                    shipping,
                    decorator,
                    isAvailableInStores
                )
            } ?: Hidden(packagingUnit, null, additionalText)
        }
    }
}
