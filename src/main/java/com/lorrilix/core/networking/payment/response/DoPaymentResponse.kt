/*
 * Gson response to a payment attempt, giving the payment status, the discounted total and any
 * error message and code, on top of what PaymentRedirectResponse holds.
 */
package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.PaymentStatus

/**
 * Every field has a default except paymentErrorCode, which Kotlin callers must pass explicitly.
 */
data class DoPaymentResponse(
    @SerializedName("transactionId")
    val transactionId: String? = null,

    @SerializedName("discountedTotal")
    val discountedTotal: Double = 0.0,

    @SerializedName("paymentStatus")
    val paymentStatus: PaymentStatus? = null,

    @SerializedName("paymentErrorMessage")
    val paymentErrorMessage: String? = null,

    @SerializedName("paymentErrorCode")
    val paymentErrorCode: String?
) : PaymentRedirectResponse()
