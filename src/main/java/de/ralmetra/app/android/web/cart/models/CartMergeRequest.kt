/*
 * Holds the cart merge request fields, whose JSON keys are fixed by Gson annotations; every field
 * is optional and defaults to null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class CartMergeRequest(
    @SerializedName("fromContactId")
    val fromContactId: String? = null,
    @SerializedName("toContactId")
    val toContactId: String? = null,
    @SerializedName("toSsoCustomerNumber")
    val toSsoCustomerNumber: String? = null
)
