/*
 * Error state keyed by transaction ID, created with a CANNOT_CANCEL cancellation setting.
 */
package com.lorrilix.core.payment

data class ErrorDownloadingOrderPaymentState(
    val transactionId: String
) : PaymentState(CancellationState.CANNOT_CANCEL())
