/*
 * Turns a product, optionally with a fresher stock answer, into one of five add-to-cart states,
 * each carrying whether the product can be shipped to a store. fromProduct chooses the state first
 * by sales channel and then, for online channels, by stock. Only Purchasable carries delivery
 * info, shipping and the amount-picker bounds, and it also acts as an AmountPickerHolder.
 * copyWithAmount replaces the picked amount and keeps every other field. All states are
 * Parcelable, so they can travel in a Bundle.
 */
package de.ralmetra.app.android.models.product

import android.os.Parcelable

import de.ralmetra.app.android.models.product.Product.SalesChannel

import kotlinx.parcelize.Parcelize

interface ProductAddToCartModel : Parcelable {
    val isShippableToStore: Boolean

    @Parcelize
    data class OnlyAvailableInStores(
        override val isShippableToStore: Boolean
    ) : ProductAddToCartModel

    @Parcelize
    data class OutOfStock(
        val message: String?,
        override val isShippableToStore: Boolean
    ) : ProductAddToCartModel

    @Parcelize
    data class Purchasable(
        val deliveryInfo: StockOnlineInfo.DeliveryInfo,
        val shipping: ProductShippingModel,
        override val amount: Int,
        override val minValue: Int,
        override val maxValue: Int,
        override val stepSize: Int,
        override val isUpdatable: Boolean,
        override val isShippableToStore: Boolean
    ) : ProductAddToCartModel, AmountPickerHolder {

        companion object {
            /**
             * Builds a Purchasable equal to the given one except for amount, which is taken as
             * given with no check against minValue, maxValue or stepSize.
             */
            fun copyWithAmount(purchasable: Purchasable, amount: Int): Purchasable {
                return Purchasable(
                    deliveryInfo = purchasable.deliveryInfo,
                    shipping = purchasable.shipping,
                    amount = amount,
                    minValue = purchasable.minValue,
                    maxValue = purchasable.maxValue,
                    stepSize = purchasable.stepSize,
                    isUpdatable = purchasable.isUpdatable,
                    isShippableToStore = purchasable.isShippableToStore
                )
            }
        }
    }

    @Parcelize
    data class SoonAvailable(
        override val isShippableToStore: Boolean
    ) : ProductAddToCartModel

    @Parcelize
    data class Unknown(
        override val isShippableToStore: Boolean
    ) : ProductAddToCartModel

    companion object {
        /**
         * [stockOnlineInfo], where the stock API answered, stands for the product's own stock info
         * and gives the delivery info.
         */
        fun fromProduct(product: Product, stockOnlineInfo: StockOnlineInfo? = null): ProductAddToCartModel {
            // Read once and passed unchanged into whichever state is returned.
            val isShippableToStore = product.isShippableToStore
            return when (product.salesChannel) {
                // Store-only products never look at stock.
                SalesChannel.FILIALE -> {
                    OnlyAvailableInStores(isShippableToStore)
                }

                // Without a usable channel the state is Unknown, whatever the stock says.
                SalesChannel.NONE,
                SalesChannel.UNKNOWN -> {
                    Unknown(isShippableToStore)
                }

                SalesChannel.BOTH,
                SalesChannel.ONLINE -> {
                    // Inside run, this and message refer to the stock info.
                    val stockInfo = stockOnlineInfo?.let {
                        // A given stock answer overrides product.stockInfo. Any positive stock
                        // counts as available, and zero or negative stock becomes OutOfStock with
                        // the answer's message. For example, stock 0 gives OutOfStock(message).
                        if (it.stock > 0) Product.StockInfo.Available(it.stock) else Product.StockInfo.OutOfStock(it.message)
                    } ?: product.stockInfo
                    stockInfo.run {
                        when (this) {
                            is Product.StockInfo.Available -> {
                                val minValue: Int = product.orderAmountMin
                                val amountStock: Long = this.amount
                                // Stock is rounded down to a whole multiple of the order step. For
                                // example, stock 17 with step 5 gives 17 - 2 = 15.
                                val amount: Long =
                                    amountStock -
                                    amountStock % product.orderAmountStepSize
                                // The picker maximum is the rounded stock capped by the order
                                // maximum, for example min(15, 10) = 10. The comparison runs on
                                // Long, so stock beyond Int range is capped before it is narrowed.
                                val maxValue: Int =
                                    minOf(amount, product.orderAmountMax.toLong()).toInt()
                                val stepSize = product.orderAmountStepSize
                                val shipping = product.shipping.let {
                                    ProductShippingModel.fromShipping(it)
                                }
                                val isSingleItemCollection = true
                                // Without a stock answer there is no delivery info, so NoInfos is
                                // used.
                                val deliveryInfo = stockOnlineInfo?.deliveryInfo ?: StockOnlineInfo.DeliveryInfo.NoInfos
                                // The arguments are positional: the starting amount is the order
                                // minimum, and the picker is always marked updatable.
                                Purchasable(
                                    deliveryInfo,
                                    shipping,
                                    minValue,
                                    minValue,
                                    maxValue,
                                    stepSize,
                                    isSingleItemCollection,
                                    isShippableToStore
                                )
                            }

                            is Product.StockInfo.OutOfStock -> {
                                // Here message belongs to the OutOfStock stock info and may be
                                // null.
                                OutOfStock(message, isShippableToStore)
                            }

                            is Product.StockInfo.SoonAvailable -> {
                                SoonAvailable(isShippableToStore)
                            }

                            is Product.StockInfo.Unknown -> {
                                Unknown(isShippableToStore)
                            }
                        }

                    }
                }
            }
        }
    }
}
