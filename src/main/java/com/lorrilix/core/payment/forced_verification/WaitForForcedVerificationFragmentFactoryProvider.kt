/*
 * Holds the factory used to create forced-verification fragments; the var can be reassigned, and
 * the delegate's initializer builds the default factory.
 */
package com.lorrilix.core.payment.forced_verification

import com.lorrilix.util.util.mutableLazy

class WaitForForcedVerificationFragmentFactoryProvider {

    companion object {
        @JvmStatic
        var factory by mutableLazy<WaitForForcedVerificationFragmentFactory> {
            DefaultWaitForForcedVerificationFragmentFactory()
        }
    }
}
