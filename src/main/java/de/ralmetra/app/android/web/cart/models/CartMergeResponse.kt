/*
 * Gson-mapped holder for a single optional status string, null by default.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class CartMergeResponse(
    @SerializedName("status")
    val status: String? = null
)
