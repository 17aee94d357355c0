/*
 * Gson reads codeContent and useQRCode under their @SerializedName keys, so renaming these
 * properties keeps parsing intact.
 */
package com.lorrilix.core.payment

import com.google.gson.annotations.SerializedName

data class ExitGateCheckoutParamsResponse (
    @SerializedName("codeContent")
    val codeContent: String,
    @SerializedName("useQRCode")
    val useQRCode: Boolean

) : PaymentActionAdditionalParamsResponse()
