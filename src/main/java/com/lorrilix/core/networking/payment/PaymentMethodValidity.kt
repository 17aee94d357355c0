/*
 * Whether a payment method is valid or has expired; two states only.
 */
package com.lorrilix.core.networking.payment

enum class PaymentMethodValidity {
    VALID,
    EXPIRED
}
