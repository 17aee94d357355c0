/*
 * Additional action parameters with code content and a flag for showing it as a QR code.
 */
package com.lorrilix.core.payment

import com.google.gson.annotations.SerializedName

data class ForcedVerificationParamsResponse (
    @SerializedName("codeContent")
    val codeContent: String,
    @SerializedName("useQRCode")
    val useQRCode: Boolean

) : PaymentActionAdditionalParamsResponse()
