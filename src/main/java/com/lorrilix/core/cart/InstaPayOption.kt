/*
 * Pairs a payment total with its payment init type and gives the pair value equality, so two
 * options are equal only when both the total and the type agree.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.payment.PaymentInitType

class InstaPayOption(
    val total: Double,
    val paymentInitType: PaymentInitType
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is InstaPayOption -> false
            total != other.total -> false
            paymentInitType != other.paymentInitType -> false
            // Instant payments are only equal when they use the same payment method
            paymentInitType is PaymentInitType.Instant && other.paymentInitType is PaymentInitType.Instant -> {
                paymentInitType.paymentMethod.id == other.paymentInitType.paymentMethod.id
            }
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + paymentInitType.hashCode()
        return result
    }
}
