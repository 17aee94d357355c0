package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Represents a cart entry.
 *
 * @property productInfo product information.
 * @property quantity quantity of the cart entry.
 * @property sortIndex sort index of the cart entry.
 * @property basePrice cart entry base price.
 * @property totalPrice cart entry total price.
 * @property totalReducedPrice cart entry total reduced price.
 * @property cancelledQuantity quantity of items cancelled in Cart
 * @property cancelledItemsPrice price of items cancelled in Cart
 * @property returnedQuantity quantity of items returned in Cart
 * @property returnedItemsPrice price of items returned in Cart
 * @property displayAppclusiveHint flag indicating if appclusive hint needs to be displayed
 * @property displayCouponHint flag indicating if coupon hint needs to be displayed
 * @property displayPromotionHint flag indicating if promotion hint needs to be displayed
 * @property message message of the cart entry
 * @property formattedTaxValue formatted tax value
 * @property updateable flag indicating if the entry can be updated
 */
@Suppress("Detekt.ConstructorParameterNaming")
data class CartEntry(
    @SerializedName("productInfo")
    val productInfo: BasicProductInfo? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("sortIndex")
    val sortIndex: Int? = null,
    @SerializedName("basePrice")
    val basePrice: BasePrice? = null,
    @SerializedName("totalPrice")
    val totalPrice: Price? = null,
    @SerializedName("totalReducedPrice")
    val totalReducedPrice: Price? = null,
    @SerializedName("cancelledQuantity")
    val cancelledQuantity: Int? = null,
    @SerializedName("cancelledItemsPrice")
    val cancelledItemsPrice: Price? = null,
    @SerializedName("returnedQuantity")
    val returnedQuantity: Int? = null,
    @SerializedName("returnedItemsPrice")
    val returnedItemsPrice: Price? = null,
    @SerializedName("displayAppclusiveHint")
    val displayAppclusiveHint: Boolean? = null,
    @SerializedName("displayCouponHint")
    val displayCouponHint: Boolean? = null,
    @SerializedName("displayPromotionHint")
    val displayPromotionHint: Boolean? = null,
    @SerializedName("message")
    val message: Message? = null,
    @SerializedName("formattedTaxValue")
    val formattedTaxValue: String? = null,
    @SerializedName("updateable")
    val updateable: Boolean? = null
)
