/*
 * Payment action that carries spot-check verification parameters and whether payment has already
 * finished.
 */
package com.lorrilix.core.payment

data class WaitForSpotCheck(
    override val isPaymentDone: Boolean,
    val params: ForcedVerificationParamsResponse
) : PaymentAction()
