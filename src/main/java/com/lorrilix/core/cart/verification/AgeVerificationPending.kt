/*
 * State for a verification that is still awaited, holding its nonce.
 */
package com.lorrilix.core.cart.verification

data class AgeVerificationPending(val nonce: String) : AgeVerificationState()
