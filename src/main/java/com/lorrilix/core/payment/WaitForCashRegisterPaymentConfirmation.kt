/*
 * Payment action like the handover one, but its confirmation parameters are non-nullable.
 */
package com.lorrilix.core.payment

internal data class WaitForCashRegisterPaymentConfirmation(

    override val isPaymentDone: Boolean,
    val params: WaitForCashRegisterPaymentConfirmationParamsResponse

) : PaymentAction()
