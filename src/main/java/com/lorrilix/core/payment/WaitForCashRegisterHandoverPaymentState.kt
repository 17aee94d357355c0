/*
 * Payment state holding nullable handover parameters, the InitPaymentResponse and a product count,
 * built by calling PaymentState() with no arguments.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

internal data class WaitForCashRegisterHandoverPaymentState(

    val payAtCashRegisterParams: WaitForCashRegisterHandoverParamsResponse?,
    val initPaymentResponse: InitPaymentResponse,
    val numProducts: Int

) : PaymentState()
