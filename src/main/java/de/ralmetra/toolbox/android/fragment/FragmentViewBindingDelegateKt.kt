@file:JvmName("FragmentViewBindingDelegateKt")

package de.ralmetra.toolbox.android.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A property delegate for accessing a ViewBinding from a Fragment.
 */
inline fun <T: ViewBinding> Fragment.viewBinding(
    noinline factory: (View) -> T,
    noinline onBound: ((T) -> Unit)? = null
) =
    FragmentViewBindingDelegate(this, factory, onBound)

/**
 * Like [viewBinding], with [onDestroyView] run on the cached binding when the fragment's view is
 * destroyed, before the binding is dropped.
 */
inline fun <T: ViewBinding> Fragment.fragmentViewBinding(
    noinline factory: (View) -> T,
    noinline onDestroyView: ((T) -> Unit)? = null
) =
    FragmentViewBindingDelegate(this, factory, null, onDestroyView)
