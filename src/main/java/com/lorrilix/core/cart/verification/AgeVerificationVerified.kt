/*
 * State for a completed verification for the given nonce.
 */
package com.lorrilix.core.cart.verification

data class AgeVerificationVerified(val nonce: String) : AgeVerificationState()
