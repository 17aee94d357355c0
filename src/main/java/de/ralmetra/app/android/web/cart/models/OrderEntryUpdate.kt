/*
 * Gson-mapped cart entry change; ean, quantity and entryNumber are each optional and default to
 * null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class OrderEntryUpdate(
    @SerializedName("ean"        ) val ean: String? = null,
    @SerializedName("quantity"   ) val quantity: Long? = null,
    @SerializedName("entryNumber") val entryNumber: Int? = null,
)
