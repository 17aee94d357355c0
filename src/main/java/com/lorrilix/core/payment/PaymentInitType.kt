/*
 * Serializable sealed set of ways a payment starts: instant with an estimated price and method, at
 * the cash register, or manual.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.payment.methods.PaymentMethod
import java.io.Serializable

sealed class PaymentInitType : Serializable {
    data class Instant(val estimatedPrice: Double, val paymentMethod: PaymentMethod) : PaymentInitType()
    object PayAtCashRegister : PaymentInitType()
    object Manual : PaymentInitType()
}
