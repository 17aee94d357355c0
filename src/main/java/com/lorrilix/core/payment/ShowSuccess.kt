/*
 * Payment action that carries just the isPaymentDone flag inherited from PaymentAction.
 */
package com.lorrilix.core.payment

data class ShowSuccess(override val isPaymentDone: Boolean) : PaymentAction()
