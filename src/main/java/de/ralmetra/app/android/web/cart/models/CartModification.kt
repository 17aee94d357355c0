/*
 * Holds one cart change as read from JSON by Gson: the quantity added, a message, a cart counter,
 * minimum order value data and sort indexes.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the payload stays null and callers must check
 * each field before use.
 */
data class CartModification(
    @SerializedName("quantityAdded")
    val quantityAdded: Long? = null,
    @SerializedName("message")
    val message: Message? = null,
    @SerializedName("cartCounter")
    val cartCounter: Int? = null,
    @SerializedName("minimumOrderValue")
    val minimumOrderValue: MinimumOrderValueData? = null,
    @SerializedName("cartSortIndex")
    val cartSortIndex: List<SortIndex>? = null
)
