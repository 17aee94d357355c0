/*
 * Singleton PaymentState for cancelling payment, passing no constructor arguments.
 */
package com.lorrilix.core.payment

object CancelPaymentState : PaymentState()
