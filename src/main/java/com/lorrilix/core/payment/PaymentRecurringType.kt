/*
 * Sealed, Serializable set of recurring kinds, so when-expressions over it can be exhaustive.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.payment.methods.PaymentMethod

import java.io.Serializable

sealed class PaymentRecurringType : Serializable {
    object PayAtCashRegister : PaymentRecurringType()
    object Manual : PaymentRecurringType()
    /**
     * The only case with data, an estimated price and a payment method.
     */
    data class Instant(
        val estimatedPrice: Double,
        val paymentMethod: PaymentMethod
    ) : PaymentRecurringType()
}
