/*
 * Holds a reassignable GuideFragmentFactory, static to Java callers, whose initializer builds
 * DefaultGuideFragmentFactory.
 */
package com.lorrilix.core.guide

import com.lorrilix.util.util.mutableLazy

class GuideFragmentFactoryProvider {
    companion object {
        @JvmStatic
        var factory: GuideFragmentFactory by mutableLazy { DefaultGuideFragmentFactory() }
    }
}
