/*
 * Payment action that holds nothing beyond the isPaymentDone flag it overrides from PaymentAction.
 */
package com.lorrilix.core.payment

data class ShowError(override val isPaymentDone: Boolean) : PaymentAction()
