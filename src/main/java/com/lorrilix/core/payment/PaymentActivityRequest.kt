/*
 * Input for PaymentActivityResultContract: payment init type plus optional background file name.
 */
package com.lorrilix.core.payment

data class PaymentActivityRequest(
  val paymentInitType: PaymentInitType,
  val backgroundFileName: String?
)
