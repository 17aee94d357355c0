/*
 * Payment action whose only data is the isPaymentDone flag it overrides from PaymentAction.
 */
package com.lorrilix.core.payment

data class ShowSpotCheckFailed(override val isPaymentDone: Boolean) : PaymentAction()
