/*
 * Payment action for checkout at an exit gate, carrying its parameters response.
 */
package com.lorrilix.core.payment

data class CheckoutAtExitGate(
    override val isPaymentDone: Boolean,
    val params: ExitGateCheckoutParamsResponse
) : PaymentAction()
