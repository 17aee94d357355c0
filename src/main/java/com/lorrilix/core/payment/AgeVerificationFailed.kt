/*
 * Payment action for failed age verification, carrying only the payment-done flag.
 */
package com.lorrilix.core.payment

data class AgeVerificationFailed(
    override val isPaymentDone: Boolean
) : PaymentAction()
