/*
 * Carries one nullable voucher code, bound by Gson to the JSON key voucherCode.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class Voucher (

    @SerializedName("voucherCode")
    val voucherCode: String? = null
)
