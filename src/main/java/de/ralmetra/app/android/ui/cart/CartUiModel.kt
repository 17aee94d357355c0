/*
 * Models the cart screen's state as either Filled, which carries every row the screen lists plus
 * one-shot events, or Empty, which holds only the anonymous-user flag and the vouchers. Each
 * CartListItem subtype reports a fixed viewType: shipping info is 1, entries 2, summary 3,
 * vouchers 4, invalid coupon 5, server message 6 and payment methods 7, so a list adapter can tell
 * the rows apart by that number. The companion extension turns cart promotions into the summary's
 * promotion rows. Both states expose a cart counter.
 */
package de.ralmetra.app.android.ui.cart

import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.AmountPickerHolder
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.tracking.models.ProductTrackable
import java.util.Date
import kotlinx.collections.immutable.ImmutableList

sealed interface CartUiModel {

    /**
     * Both states provide this; Empty fixes it instead of taking it as a parameter.
     */
    val cartCounter: CartCounterModel

    companion object {

        // Promotions without a description are skipped
        fun List<Cart.Promotion>.toPromotionModels(): ArrayList<CartListItem.SummaryModel.PromotionModel> {
            val models = ArrayList<CartListItem.SummaryModel.PromotionModel>()
            asSequence()
                .map {
                    // A promotion maps to null when its description is null or empty, and its
                    // value becomes the amount's formatted string. For example, promotions with
                    // the descriptions "A", "" and null yield one model, for "A".
                    if (!it.description.isNullOrEmpty()) CartListItem.SummaryModel.PromotionModel(
                        description = it.description,
                        value = it.value.formattedValue,
                    ) else null
                }
                .forEach {
                    // Only the nulls are dropped, so the kept models stay in input order; an empty
                    // input list gives an empty ArrayList.
                    if (it != null) {
                        models.add(it)
                    }
                }
            return models
        }
    }

    /**
     * Alongside plain data, this state holds StateEvent values: a simple event tied to the
     * not-calculated case and a data event that carries the ProductEan to scroll to.
     */
    data class Filled(
        override val cartCounter: CartCounterModel,
        val serverMessages: List<ListItem>,
        val listItems: List<ListItem>,
        val summary: CartListItem.SummaryModel,
        val shippingInfo: CartListItem.CartShippingInformationModel,
        val isCalculated: Boolean,
        val isNotCalculatedEvent: StateEvent.SimpleEvent,
        val vouchers: CartListItem.CartVouchersUiModel,
        val cartCouponInvalidUiModel: CartListItem.CartCouponInvalidUiModel,
        val paymentMethods: CartListItem.PaymentMethods,
        val scrollToProductEvent: StateEvent.DataEvent<ProductEan>,
    ) : CartUiModel

    data class Empty(
        val isAnonymousUser: Boolean,
        val vouchers: CartListItem.CartVouchersUiModel
    ) : CartUiModel {
        /**
         * An empty cart always reports a count of zero as a successful counter.
         */
        override val cartCounter: CartCounterModel = CartCounterModel.Success(0)
    }

    sealed interface CartListItem : ListItem {
        companion object

        /**
         * This is a plain class, not a data class, so two entries are equal only if they are the
         * same instance, even when all their fields match.
         */
        class CartEntryModel(
            override val ean: String,
            val articleNumber: String?,
            val quantity: Int,
            val imageUrl: String?,
            override val brand: String,
            override val name: String,
            val minAmount: Int,
            val stepAmount: Int,
            val maxAmount: Int,
            val amountInStock: Int,
            val promotions: List<String>?,
            val productUrl: String?,
            val price: MonetaryAmount?,
            val unitPrice: String?,
            val discountedPrice: String?,
            val totalFinalPrice: String,
            val isFirstEntry: Boolean,
            val isEditable: Boolean,
            val isRemovable: Boolean,
            val isAvailable: Boolean,
            val isFreeGift: Boolean,
            val couponDisruptorState: CouponDisruptorState?,
            // The product's legal properties, shown as the row's flags (CartAdapter).
            val legalProperties: List<Product.LegalProperty> = emptyList(),
        ) : CartListItem, AmountPickerHolder, ProductTrackable {
            /**
             * Always null; no constructor parameter feeds it.
             */
            val description: String? get() = null
            override val viewType: Int get() = 2

            // The amount picker reads the entry's order limits and quantity under its own names.
            override val isUpdatable: Boolean get() = isEditable
            override val minValue: Int get() = minAmount
            override val stepSize: Int get() = stepAmount
            override val amount: Int get() = quantity
            override val maxValue: Int get() = maxAmount

            companion object
        }

        /**
         * The delivery and freight costs share one cost type. The product promotions are either
         * absent or come with a formatted total discount.
         */
        data class SummaryModel(
            val orderPromotions: ArrayList<PromotionModel>,
            val subTotal: String,
            val deliveryCost: ShippingCostModel,
            val freightCost: ShippingCostModel,
            val total: String,
            val productPromotions: ProductPromotionsModel,
            val isAnonymousUser: Boolean,
            val isCalculated: Boolean,
            val isStorePickupPossible: Boolean,
            val isHomeDeliveryFree: Boolean,
        ) : CartListItem {
            override val viewType: Int get() = 3

            companion object

            /**
             * This interface is not sealed, so a when expression over it needs an else branch even
             * though only Free, Cost and Irrelevant are declared here.
             */
            interface ShippingCostModel {
                object Free : ShippingCostModel

                data class Cost(val formattedValue: String) : ShippingCostModel

                object Irrelevant : ShippingCostModel

                companion object
            }

            data class PromotionModel(
                val description: String,
                val value: String
            ) {
                companion object
            }

            /**
             * This is sealed, so a when over NoPromotions and WithPromotions can be exhaustive
             * without an else branch.
             */
            sealed interface ProductPromotionsModel {
                object NoPromotions : ProductPromotionsModel
                data class WithPromotions(
                    val totalDiscounts: String,
                    val promotions: ArrayList<PromotionModel>,
                ) : ProductPromotionsModel

                companion object
            }
        }

        data class CartShippingInformationModel(
            val estimatedDelivery: EstimatedShippingModel,
            val freeHomeShippingInformation: FreeShippingInformation.Home,
            val freeStoreShippingInformation: FreeShippingInformation.Store,
            val isStorePickupAvailable: Boolean,
        ) : CartListItem {
            override val viewType: Int get() = 1

            /**
             * Both subclasses carry the same four fields. Only the subtype marks a row as home or
             * store, and the typed parameters of CartShippingInformationModel fix which instance
             * goes in which slot.
             */
            sealed class FreeShippingInformation(
                val storeOpen: Boolean,
                val homeThreshold: Money,
                val storeThreshold: Money,
                val isDeliveryFree: Boolean,
            ) {
                /**
                 * Home and Store are plain classes and compare by identity, so equality of the
                 * enclosing data class depends on reusing the same instances.
                 */
                class Home(
                    storeOpen: Boolean,
                    homeThreshold: Money,
                    storeThreshold: Money,
                    isDeliveryFree: Boolean,
                ) : FreeShippingInformation(
                    storeOpen = storeOpen,
                    homeThreshold = homeThreshold,
                    storeThreshold = storeThreshold,
                    isDeliveryFree = isDeliveryFree,
                )

                class Store(
                    storeOpen: Boolean,
                    homeThreshold: Money,
                    storeThreshold: Money,
                    isDeliveryFree: Boolean,
                ) : FreeShippingInformation(
                    storeOpen = storeOpen,
                    homeThreshold = homeThreshold,
                    storeThreshold = storeThreshold,
                    isDeliveryFree = isDeliveryFree,
                )

                companion object
            }

            /**
             * The earliest and latest dates may each be null, and deliveryTimeOverride is an
             * optional string next to them.
             */
            data class EstimatedShippingModel(
                val earliest: Date?,
                val latest: Date?,
                val parcelAmount: Int,
                val deliveryTimeOverride: String?,
            ) {
                companion object
            }

            companion object
        }

        data class CartVouchersUiModel(
            val vouchers: List<Cart.Voucher>,
            val inputState: InputState
        ) : CartListItem {
            override val viewType: Int get() = 4

            /**
             * With both defaults the state means no input and no error message. The error is a
             * CharSequence, so it can hold styled text.
             */
            data class InputState(
                val input: String? = null,
                val errorMessage: CharSequence? = null
            )
        }

        data class CartCouponInvalidUiModel(
            val isAnonymousUser: Boolean,
            val hasActiveCoupons: Boolean
        ) : CartListItem {
            override val viewType: Int get() = 5
        }

        data class ServerMessageItem(
            val message: ServerMessage
        ) : CartListItem {
            override val viewType: Int get() = 6
        }

        /**
         * The image strings are held in an ImmutableList, so the list passed in cannot be changed
         * through this model.
         */
        data class PaymentMethods(val images: ImmutableList<String>) : CartListItem {
            override val viewType: Int get() = 7
        }
    }
}
