package com.lorrilix.core.cart.verification

import com.lorrilix.core.support.preference.LorrilixSettings

/**
 * Supplies the concrete AgeVerificationFragment for the given params.
 */
interface AgeVerificationFragmentFactory {

    fun createFragment(params: AgeVerificationFragmentParams): AgeVerificationFragment
}

/**
 * Decides whether the hint to enroll biometric authentication should be shown.
 */
internal var LorrilixSettings.shouldShowBiometricAuthenticationEnrollmentHint: Boolean
    get() = getBool("shouldShowBiometricAuthenticationEnrollmentHint", true)
    set(value) {
        // Stored under the key the getter reads, so the hint stays shown until false is written.
        putBool("shouldShowBiometricAuthenticationEnrollmentHint", value)
    }
