/*
 * Payment action whose only data is the inherited isPaymentDone flag, overridden here.
 */
package com.lorrilix.core.payment

data class ShowCancelled(override val isPaymentDone: Boolean) : PaymentAction()
