/*
 * Single shared payment state object with no data, built through PaymentState's no-argument
 * constructor.
 */
package com.lorrilix.core.payment

object SpotCheckUnsuccessfulPaymentState : PaymentState()
