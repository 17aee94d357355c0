/*
 * Payment state that holds exit-gate checkout parameters, the init-payment response and a product
 * count, and passes CANNOT_CANCEL to PaymentState.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class WaitForExitGateConfirmationPaymentState(
    val exitGateCheckoutParams: ExitGateCheckoutParamsResponse,
    val initPaymentResponse: InitPaymentResponse,
    val numProducts: Int
) : PaymentState(CancellationState.CANNOT_CANCEL())
