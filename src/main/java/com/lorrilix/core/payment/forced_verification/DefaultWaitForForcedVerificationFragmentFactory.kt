/*
 * Builds the default forced-verification fragment and injects its params through the lateinit
 * property.
 */
package com.lorrilix.core.payment.forced_verification

class DefaultWaitForForcedVerificationFragmentFactory : WaitForForcedVerificationFragmentFactory {

    override fun createFragment(params: WaitForForcedVerificationParams): DefaultWaitForForcedVerificationFragment {
        val waitForForcedVerificationFragment =
            DefaultWaitForForcedVerificationFragment()

        // This assignment must come before the fragment creates its view, since onCreateView reads
        // these params.
        waitForForcedVerificationFragment.waitForForcedVerificationParams = params

        return waitForForcedVerificationFragment
    }
}
