/*
 * Single stateless starting payment state, passing no cancellation setting to its base.
 */
package com.lorrilix.core.payment

object InitPaymentState : PaymentState()
