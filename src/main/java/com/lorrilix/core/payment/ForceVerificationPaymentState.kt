/*
 * PaymentState subtype carrying a single transaction id string.
 */
package com.lorrilix.core.payment

data class ForceVerificationPaymentState(val transactionId: String) : PaymentState()
