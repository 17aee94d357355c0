package com.lorrilix.core.payment

/**
 * The next step of a payment as the backend reports it; isPaymentDone tells whether the money has
 * already been taken at that step.
 */
sealed class PaymentAction {
    abstract val isPaymentDone: Boolean
}
