/*
 * Gson-mapped age-verification parameters: the code content and whether to show it as a QR code.
 * It also holds two nullable flags, which Gson leaves null when the JSON omits them.
 */
package com.lorrilix.core.payment

import com.google.gson.annotations.SerializedName

data class AgeVerificationParamsResponse(
    @SerializedName("codeContent")
    val codeContent: String,
    @SerializedName("useQRCode")
    val useQRCode: Boolean,
    @SerializedName("storingVerificationAfterSuccessfulCheckAllowed")
    val storingVerificationAfterSuccessfulCheckAllowed: Boolean?,
    @SerializedName("selfVerificationAvailableViaBiometricAuthentication")
    val selfVerificationAvailableViaBiometricAuthentication: Boolean?
) : PaymentActionAdditionalParamsResponse()
