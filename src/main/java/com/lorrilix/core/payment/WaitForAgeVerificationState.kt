/*
 * Payment state that holds the age-verification parameters, the InitPaymentResponse and a product
 * count, and is built through PaymentState's no-argument constructor.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class WaitForAgeVerificationState(
    val waitForAgeVerificationParams: AgeVerificationParamsResponse,
    val initPaymentResponse: InitPaymentResponse,
    val numProducts: Int
) : PaymentState()
