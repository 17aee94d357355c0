/*
 * Serves a ViewBinding built lazily from the fragment's view on first read and cached until that
 * view is destroyed. The ViewLifecycleObserver added at construction attaches a
 * DestroyBindingObserver to each new view lifecycle, which clears the cache.
 */
package de.ralmetra.toolbox.android.fragment

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T: ViewBinding>(
    val fragment: Fragment,
    private val factory: (View) -> T,
    private val onBound: ((T) -> Unit)?,
    internal val onDestroyView: ((T) -> Unit)? = null,
) : ReadOnlyProperty<Fragment, T> {
    internal var binding: T? = null

    init {
        fragment.lifecycle.addObserver(ViewLifecycleObserver(this))
    }

    @MainThread
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Only a DESTROYED view lifecycle fails this check. Reading viewLifecycleOwner while the
        // fragment has no view already throws IllegalStateException.
        check(fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "View Binding may not be accessed when the fragment is in the destroyed state."
        }

        // onBound runs before the binding is stored in the cache.
        return binding ?: factory(thisRef.requireView()).also {
            onBound?.invoke(it)
            binding = it
        }
    }
}
