/*
 * Singleton processing state whose cancellation state is ASK_BEFORE_CANCELLATION.
 */
package com.lorrilix.core.payment

object ProcessingPaymentState : PaymentState(CancellationState.ASK_BEFORE_CANCELLATION)
