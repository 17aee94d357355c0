/*
 * Carries the minimum order value, its message text and a reached flag from JSON; a missing key
 * leaves that property null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class MinimumOrderValueData(
    @SerializedName("minimumOrderValue")
    val minimumOrderValue: Price? = null,

    @SerializedName("minimumOrderValueMessage")
    val minimumOrderValueMessage: String? = null,

    @SerializedName("minimumOrderValueReached")
    val minimumOrderValueReached: Boolean? = null
)
