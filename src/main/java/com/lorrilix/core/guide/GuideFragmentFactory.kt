/*
 * Declares a single-method contract for obtaining a BaseFragment instance.
 */
package com.lorrilix.core.guide

import com.lorrilix.core.support.BaseFragment

interface GuideFragmentFactory {
    fun getFragment(): BaseFragment
}
