/*
 * Creates a forced-verification fragment configured from the given params.
 */
package com.lorrilix.core.payment.forced_verification

interface WaitForForcedVerificationFragmentFactory {
    fun createFragment(params: WaitForForcedVerificationParams): WaitForForcedVerificationFragment
}
