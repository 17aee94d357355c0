/*
 * PaymentState subtype wrapping just an init-payment response.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class PresentPaymentTypesPaymentState(val initPaymentResponse: InitPaymentResponse) : PaymentState()
