/*
 * Pairs a VoucherErrorType status with a message text; Gson leaves either one null when its key is
 * absent.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class VoucherErrorResponse (

    @SerializedName("status")
    val status: VoucherErrorType? = null,

    @SerializedName("message")
    val message: String? = null
)
