package com.lorrilix.core.networking.payment.methods

/**
 * The payment-type specific "details" of a payment method response.
 */
abstract class PaymentMethodDetails
