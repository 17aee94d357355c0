/*
 * Result of biometric prompts and verification; only setup can return Cancelled.
 */
package com.lorrilix.core.cart.verification

sealed class BiometricAuthenticationState {
    object Success : BiometricAuthenticationState()
    object Failure : BiometricAuthenticationState()
    object Cancelled : BiometricAuthenticationState()
}
