/*
 * Free delivery state for store pickup and for shipping: whether each threshold is reached, the
 * current value, the required minimum, and for shipping a promotion flag.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class FreeDeliveriesValue(
    @SerializedName("freeStorePickupReached")
    val freeStorePickupReached: Boolean? = null,
    @SerializedName("freeStorePickupValue")
    val freeStorePickupValue: Price? = null,
    @SerializedName("freeShippingReached")
    val freeShippingReached: Boolean? = null,
    @SerializedName("freeStorePickupMinimum")
    val freeStorePickupMinimum: Price? = null,
    @SerializedName("freeShippingValue")
    val freeShippingValue: Price? = null,
    @SerializedName("freeShippingByPromotion")
    val freeShippingByPromotion: Boolean? = null,
    @SerializedName("freeShippingMinimum")
    val freeShippingMinimum: Price? = null
)
