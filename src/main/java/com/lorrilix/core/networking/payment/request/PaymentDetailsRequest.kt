/*
 * Gson body naming the chosen payment method by id, nested in DoPaymentRequest.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName

data class PaymentDetailsRequest(
    @SerializedName("methodId")
    val methodId: String
)
