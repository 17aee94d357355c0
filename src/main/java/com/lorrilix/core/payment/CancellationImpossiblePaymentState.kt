/*
 * Singleton PaymentState using CANNOT_CANCEL with its default showWarning of true.
 */
package com.lorrilix.core.payment

object CancellationImpossiblePaymentState : PaymentState(
    cancellationState = CancellationState.CANNOT_CANCEL()
)
