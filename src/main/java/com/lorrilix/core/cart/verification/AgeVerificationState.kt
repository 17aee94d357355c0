/*
 * Sealed root of the age verification states: declined, pending with a nonce, or verified with a
 * nonce.
 */
package com.lorrilix.core.cart.verification

sealed class AgeVerificationState
