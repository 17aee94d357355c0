/*
 * PaymentState subtype pairing an init-payment response with a product count.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.response.InitPaymentResponse

data class PayAtCashRegisterPaymentState(val initPaymentResponse: InitPaymentResponse, val numProducts: Int) : PaymentState()
