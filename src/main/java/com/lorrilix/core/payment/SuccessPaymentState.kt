/*
 * Payment state with a transaction id and an orderDownloaded flag, with cancellation fixed at
 * CANNOT_CANCEL(false).
 */
package com.lorrilix.core.payment

data class SuccessPaymentState(val transactionId: String, val orderDownloaded: Boolean) :
    PaymentState(CancellationState.CANNOT_CANCEL(false))
