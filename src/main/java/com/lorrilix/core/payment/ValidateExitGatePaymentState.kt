/*
 * PaymentState subtype carrying a single transaction id string.
 */
package com.lorrilix.core.payment

data class ValidateExitGatePaymentState(val transactionId: String) : PaymentState()
