/*
 * Exposes a settable, statically accessible fragment factory whose initial value is a
 * DefaultAgeVerificationFragmentFactory.
 */
package com.lorrilix.core.cart.verification

import com.lorrilix.util.util.mutableLazy

object AgeVerificationFragmentFactoryProvider {

    @JvmStatic
    var factory: AgeVerificationFragmentFactory by mutableLazy {
        DefaultAgeVerificationFragmentFactory()
    }
}
