/*
 * Whether a payment order has passed validation; a plain two-state flag.
 */
package com.lorrilix.core.networking.payment

enum class PaymentOrderValidation {
    VALIDATED,
    NOT_VALIDATED
}
