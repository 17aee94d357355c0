/*
 * Exit-gate payment action with the same fields as WaitForSpotCheck: a payment-done flag and
 * verification parameters.
 */
package com.lorrilix.core.payment

data class WaitForSpotCheckAtExitGate(
    override val isPaymentDone: Boolean,
    val params: ForcedVerificationParamsResponse
) : PaymentAction()
