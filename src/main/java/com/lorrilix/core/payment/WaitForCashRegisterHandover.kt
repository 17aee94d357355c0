/*
 * Payment action that reports completion and carries handover parameters, which may be null.
 */
package com.lorrilix.core.payment

internal data class WaitForCashRegisterHandover(

    override val isPaymentDone: Boolean,
    val params: WaitForCashRegisterHandoverParamsResponse?

) : PaymentAction()
