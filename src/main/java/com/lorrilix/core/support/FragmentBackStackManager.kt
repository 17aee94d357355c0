/*
 * Contract for a component that exposes its FragmentManager and back-stack helper;
 * BackStackHandler.onBackPressed returns a Boolean.
 */
package com.lorrilix.core.support

import androidx.fragment.app.FragmentManager
import com.lorrilix.core.main.FragmentBackStackHelper

interface FragmentBackStackManager {

    fun fragmentManager(): FragmentManager
    fun getBackStackHelper(): FragmentBackStackHelper

    interface BackStackHandler {
        fun onBackPressed(): Boolean
    }
}
