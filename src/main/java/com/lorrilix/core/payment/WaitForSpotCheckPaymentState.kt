/*
 * Spot-check payment state with the same fields as WaitForSpotCheckAtExitGatePaymentState; it also
 * passes CANNOT_CANCEL to PaymentState.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class WaitForSpotCheckPaymentState(
    val forcedVerificationParams: ForcedVerificationParamsResponse,
    val initPaymentResponse: InitPaymentResponse,
    val numProducts: Int
) : PaymentState(CancellationState.CANNOT_CANCEL())
