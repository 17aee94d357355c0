@file:JvmName("FragmentViewBindingDelegateKt")

package de.ralmetra.app.android.ui.shared.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a property delegate that creates the [ViewBinding] instance
 * from the [Fragment]'s view on first access.
 *
 * @param factory (View) -> T: The factory function to create the
 * [ViewBinding] instance.
 * @param onBound Optional callback invoked with a newly created binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    factory: (View) -> T,
    onBound: ((T) -> Unit)? = null
) = FragmentViewBindingDelegate(this, factory, onBound)
