/*
 * PaymentState subtype holding one transaction id; data-class equality compares that id.
 */
package com.lorrilix.core.payment

data class AuthoriseCheckoutPaymentState(val transactionId: String) : PaymentState()
