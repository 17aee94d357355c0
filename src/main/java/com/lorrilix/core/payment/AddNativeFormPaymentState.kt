/*
 * Singleton PaymentState whose cancellation state is ASK_BEFORE_CANCELLATION; nothing else is
 * passed.
 */
package com.lorrilix.core.payment

object AddNativeFormPaymentState : PaymentState(
    cancellationState = CancellationState.ASK_BEFORE_CANCELLATION
)
