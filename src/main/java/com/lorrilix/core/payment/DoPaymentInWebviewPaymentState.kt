/*
 * Payment state holding a transaction ID, payment type, method ID and redirect response, built
 * with the ASK_BEFORE_CANCELLATION cancellation setting.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse

data class DoPaymentInWebviewPaymentState (
    val transactionId: String,
    val paymentType: PaymentType,
    val paymentMethodId: String,
    val paymentRedirectResponse: PaymentRedirectResponse
) : PaymentState(CancellationState.ASK_BEFORE_CANCELLATION)
