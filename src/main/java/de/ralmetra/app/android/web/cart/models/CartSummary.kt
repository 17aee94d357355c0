/*
 * Cart totals with the item counter and minimum order value data, both optional in the JSON.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Repeats two field types of CartModification, so both classes must change together if the shared
 * JSON shape changes.
 */
data class CartSummary(
    @SerializedName("cartCounter")
    val cartCounter: Int? = null,
    @SerializedName("minimumOrderValue")
    val minimumOrderValue: MinimumOrderValueData? = null
)
