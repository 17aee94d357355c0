/*
 * Error state holding an optional payment error and a required fallback resource error.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.PaymentError
import com.lorrilix.util.resource.ResourceError

data class ErrorPaymentState(
    val paymentError: PaymentError?,
    val fallbackError: ResourceError
) : PaymentState()
