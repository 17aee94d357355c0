/*
 * Gson request body that pays a transaction with a chosen payment method and optional customer
 * details.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName

/**
 * Private fields are read by Gson but hidden from Kotlin callers.
 */
data class DoPaymentRequest(
    @SerializedName("transactionId")
    private val transactionId: String,

    @SerializedName("paymentDetails")
    private val paymentDetails: PaymentDetailsRequest,

    @SerializedName("customerDetails")
    private val customerDetails: CustomerDetails?,
)
