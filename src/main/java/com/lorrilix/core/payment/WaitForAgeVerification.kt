/*
 * Payment action that pairs the isPaymentDone flag with an AgeVerificationParamsResponse.
 */
package com.lorrilix.core.payment

data class WaitForAgeVerification(
    override val isPaymentDone: Boolean,
    val params: AgeVerificationParamsResponse
) : PaymentAction()
