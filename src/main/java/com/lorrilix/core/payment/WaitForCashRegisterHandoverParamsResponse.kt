/*
 * Extra action parameters that Gson reads from the JSON keys codeContent and useQRCode, both
 * non-nullable.
 */
package com.lorrilix.core.payment

import com.google.gson.annotations.SerializedName

internal data class WaitForCashRegisterHandoverParamsResponse(

    @SerializedName("codeContent") val codeContent: String,
    @SerializedName("useQRCode") val useQRCode: Boolean

) : PaymentActionAdditionalParamsResponse()
