/*
 * Top-level reply to a cart change, pairing the per-item modifications with an overall cart
 * summary.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

/**
 * An absent modification list is null, not empty.
 */
data class CartModificationResponse(
    @SerializedName("cartModifications")
    val cartModifications: List<CartModification>? = null,
    @SerializedName("cartSummary")
    val cartSummary: CartSummary? = null
)
