/*
 * Three states of device biometric support; only Available enables the view model's biometric
 * paths.
 */
package com.lorrilix.core.cart.verification

sealed class BiometricAuthenticationAvailability {
    object Available : BiometricAuthenticationAvailability()
    object Unavailable : BiometricAuthenticationAvailability()
    object NotEnrolled : BiometricAuthenticationAvailability()
}
