/*
 * Single shared payment state object whose cancellation state is always ASK_BEFORE_CANCELLATION.
 */
package com.lorrilix.core.payment

object SwitchToWebFormPaymentState : PaymentState(CancellationState.ASK_BEFORE_CANCELLATION)
