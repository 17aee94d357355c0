/*
 * Exit-gate spot-check payment state that holds the verification parameters, the init-payment
 * response and a product count, and passes CANNOT_CANCEL to PaymentState.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class WaitForSpotCheckAtExitGatePaymentState(
    val forcedVerificationParams: ForcedVerificationParamsResponse,
    val initPaymentResponse: InitPaymentResponse,
    val numProducts: Int
) : PaymentState(CancellationState.CANNOT_CANCEL())
