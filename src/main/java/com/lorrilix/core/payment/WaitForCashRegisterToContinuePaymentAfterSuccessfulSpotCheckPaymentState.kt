/*
 * Payment state holding non-nullable continue parameters, the InitPaymentResponse and a product
 * count; unlike the handover state, it passes CancellationState.CANNOT_CANCEL() to PaymentState.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

internal data class WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheckPaymentState(

    val payAtCashRegisterParams: ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse,
    val initPaymentResponse: InitPaymentResponse,
    val numProducts: Int

) : PaymentState(CancellationState.CANNOT_CANCEL())
