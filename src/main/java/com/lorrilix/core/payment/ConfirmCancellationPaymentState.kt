/*
 * Singleton payment state that asks before cancelling the payment.
 */
package com.lorrilix.core.payment

object ConfirmCancellationPaymentState : PaymentState(CancellationState.ASK_BEFORE_CANCELLATION)
