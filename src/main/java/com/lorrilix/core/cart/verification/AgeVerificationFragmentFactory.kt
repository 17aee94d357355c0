package com.lorrilix.core.cart.verification

/**
 * Supplies the concrete AgeVerificationFragment for the given params.
 */
internal interface AgeVerificationFragmentFactory {

    fun createFragment(params: AgeVerificationFragmentParams): AgeVerificationFragment
}
