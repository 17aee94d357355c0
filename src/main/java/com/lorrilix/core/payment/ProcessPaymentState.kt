/*
 * PaymentState subtype bundling transaction id, payment type, method id, verification method and
 * redirect response.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.PaymentVerificationMethod
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse

/**
 * Data-class equality, hashing and copy cover all five fields.
 */
data class ProcessPaymentState(
    val transactionId: String,
    val paymentType: PaymentType,
    val paymentMethodId: String,
    val paymentVerificationMethod: PaymentVerificationMethod,
    val paymentRedirectResponse: PaymentRedirectResponse,
) : PaymentState()
