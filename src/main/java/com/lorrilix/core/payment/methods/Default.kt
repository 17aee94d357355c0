/*
 * Wraps a response without overriding anything, so every value comes from PaymentMethod.
 */
package com.lorrilix.core.payment.methods

import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse

data class Default(val paymentMethodResponse: PaymentMethodResponse) : PaymentMethod(paymentMethodResponse)
