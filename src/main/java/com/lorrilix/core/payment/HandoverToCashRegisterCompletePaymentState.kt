/*
 * Single stateless payment state for a finished cash-register handover, marked CANNOT_CANCEL.
 */
package com.lorrilix.core.payment

object HandoverToCashRegisterCompletePaymentState : PaymentState(CancellationState.CANNOT_CANCEL())
