/*
 * Payment action that carries only the isPaymentDone flag it overrides from PaymentAction.
 */
package com.lorrilix.core.payment

data class ScanExitCodeBeforeLeavingStore(override val isPaymentDone: Boolean) : PaymentAction()
