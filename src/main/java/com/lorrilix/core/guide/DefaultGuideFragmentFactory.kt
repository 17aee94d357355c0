/*
 * Supplies the default GuideFragmentFactory that GuideFragmentFactoryProvider's initializer
 * constructs.
 */
package com.lorrilix.core.guide

import com.lorrilix.core.support.BaseFragment

class DefaultGuideFragmentFactory : GuideFragmentFactory {
    override fun getFragment(): BaseFragment = TODO("Not yet implemented")
}
