/*
 * Payment state that wraps an InitPaymentResponse and is built through PaymentState's no-argument
 * constructor.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class ShowPaymentTypeChooserPaymentState(
    val initPaymentResponse: InitPaymentResponse
) : PaymentState()
