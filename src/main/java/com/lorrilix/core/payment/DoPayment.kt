/*
 * Payment action whose only data is the overridden payment-done flag.
 */
package com.lorrilix.core.payment

data class DoPayment (
    override val isPaymentDone: Boolean
) : PaymentAction()
