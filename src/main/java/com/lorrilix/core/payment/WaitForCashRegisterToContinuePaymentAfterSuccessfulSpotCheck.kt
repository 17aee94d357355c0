/*
 * Payment action with a completion flag and non-nullable parameters for continuing after a spot
 * check.
 */
package com.lorrilix.core.payment

internal data class WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck(

    override val isPaymentDone: Boolean,
    val params: ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse

) : PaymentAction()
