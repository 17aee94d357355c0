/*
 * Gson response to starting a payment: the methods on offer, a price breakdown and the transaction
 * id that DoPaymentRequest and VerifyAgeRequestBody later carry.
 */
package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.PriceBreakdown
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.util.network.response.BaseResponse

/**
 * All three fields are non-null Kotlin types with no defaults.
 */
data class InitPaymentResponse(
        @SerializedName("paymentMethods")
        val paymentMethods: List<PaymentMethodResponse>,

        @SerializedName("priceBreakdown")
        val priceBreakdown: PriceBreakdown,

        @SerializedName("transactionId")
        val transactionId: String
) : BaseResponse()
