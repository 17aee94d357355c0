/*
 * Payment state that keeps a transaction id, with cancellation always fixed at CANNOT_CANCEL().
 */
package com.lorrilix.core.payment

data class ScanExitCodePaymentState(
    val transactionId: String
) : PaymentState(CancellationState.CANNOT_CANCEL())
