/*
 * Gson-mapped extra action parameters giving the code content and whether to show it as a QR code.
 */
package com.lorrilix.core.payment

import com.google.gson.annotations.SerializedName

internal data class ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse(
    @SerializedName("codeContent") val codeContent: String,
    @SerializedName("useQRCode") val useQRCode: Boolean,
) : PaymentActionAdditionalParamsResponse()
