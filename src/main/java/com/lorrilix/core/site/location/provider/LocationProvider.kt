/*
 * Holds a static, reassignable LocationProviderClientFactory, which defaults to
 * DefaultLocationProviderClientFactory through mutableLazy.
 */
package com.lorrilix.core.site.location.provider

import com.lorrilix.util.util.mutableLazy

/**
 * @internal
 */
class LocationProvider internal constructor() {

    companion object {
        /**
         * JvmStatic gives Java static accessors.
         */
        @JvmStatic
        var factory: LocationProviderClientFactory by mutableLazy { DefaultLocationProviderClientFactory() }
    }
}
