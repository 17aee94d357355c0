/*
 * Models the checkout analytics events that arrive as JSON, each as a kotlinx.serialization data
 * class under one sealed interface. SerialName pins the JSON keys, so several events read the
 * shared key "value" into differently named properties. Every field is nullable or defaulted, so a
 * payload missing any key still decodes. Keep stops code shrinking from removing or renaming these
 * classes.
 */
package de.ralmetra.app.android.ui.cart

import androidx.annotation.Keep
import de.ralmetra.tracking.models.PurchaseTrackable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
@Keep
sealed interface AnalyticsJsEvent : RalmetraJsEvent {

    /**
     * The screen name comes from the JSON key "value", not a key named after the property.
     */
    @Keep
    @Serializable
    data class CheckoutScreenView(
        @SerialName("value")
        val screenName: String? = null,
    ) : AnalyticsJsEvent {

        companion object {
            const val EVENT_TYPE = "CheckoutScreenView"
        }
    }

    /**
     * Also implements PurchaseTrackable, so a decoded purchase can be handed straight to code
     * expecting that interface; items is an empty list when the key is absent.
     */
    @Keep
    @Serializable
    data class CheckoutPurchase(
        @SerialName("transactionID")
        override val transactionID: String? = null,
        @SerialName("tax")
        override val tax: Double? = null,
        @SerialName("shipping")
        override val shipping: Double? = null,
        @SerialName("shippingTier")
        override val shippingTier: String? = null,
        @SerialName("discount")
        override val discount: Double? = null,
        @SerialName("coupon")
        override val coupon: String? = null,
        @SerialName("value")
        override val value: Double? = null,
        @SerialName("currency")
        override val currency: String? = null,
        @SerialName("items")
        override val items: List<Item> = emptyList(),
    ) : AnalyticsJsEvent, PurchaseTrackable {

        /**
         * One purchased line, whose price and quantity are stored as sent; nothing here multiplies
         * them.
         */
        @Keep
        @Serializable
        data class Item(
            @SerialName("itemName")
            override val itemName: String? = null,
            @SerialName("itemDAN")
            override val itemDAN: String? = null,
            @SerialName("itemEAN")
            override val itemEAN: String? = null,
            @SerialName("itemBrand")
            override val itemBrand: String? = null,
            @SerialName("itemCategory")
            override val itemCategory: String? = null,
            @SerialName("price")
            override val price: Double? = null,
            @SerialName("quantity")
            override val quantity: Int? = null,
        ) : PurchaseTrackable.Item

        companion object {
            const val EVENT_TYPE = "CheckoutPurchase"
        }
    }

    /**
     * The payment type is read from "value".
     */
    @Keep
    @Serializable
    data class CheckoutAddPaymentInfo(
        @SerialName("value")
        val paymentType: String? = null,
    ) : AnalyticsJsEvent {

        companion object {
            const val EVENT_TYPE = "CheckoutAddPaymentInfo"
        }
    }

    /**
     * Here "value" holds a number paired with a currency, while the other events put a string
     * under "value".
     */
    @Keep
    @Serializable
    data class CheckoutBeginCheckout(
        @SerialName("value")
        val value: Double? = null,
        @SerialName("currency")
        val currency: String? = null,
    ) : AnalyticsJsEvent {

        companion object {
            const val EVENT_TYPE = "CheckoutBeginCheckout"
        }
    }

    /**
     * The chosen shipping tier is read from "value".
     */
    @Keep
    @Serializable
    data class CheckoutAddShippingInfo(
        @SerialName("value")
        val shippingTier: String? = null,
    ) : AnalyticsJsEvent {

        companion object {
            const val EVENT_TYPE = "CheckoutAddShippingInfo"
        }
    }
}
