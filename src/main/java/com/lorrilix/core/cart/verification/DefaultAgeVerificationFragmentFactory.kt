/*
 * Builds the default age verification screen by passing the given params to
 * DefaultAgeVerificationFragment.newInstance.
 */
package com.lorrilix.core.cart.verification

class DefaultAgeVerificationFragmentFactory: AgeVerificationFragmentFactory {
    override fun createFragment(params: AgeVerificationFragmentParams): DefaultAgeVerificationFragment {
        return DefaultAgeVerificationFragment.newInstance(params)
    }

}
