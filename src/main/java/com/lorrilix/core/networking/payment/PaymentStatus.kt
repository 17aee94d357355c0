/*
 * The states a payment can report, from initiated through pending or redirect to its outcome.
 */
package com.lorrilix.core.networking.payment

enum class PaymentStatus {
    INITIATED,
    PENDING,
    REDIRECT,
    SUCCESS,
    FAILURE,
    CANCEL,
    ERROR
}
