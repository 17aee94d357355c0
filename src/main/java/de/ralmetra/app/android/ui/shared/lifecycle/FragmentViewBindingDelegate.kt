/*
 * Caches one view binding per fragment view. The first getValue while a view exists builds the
 * binding from requireView with the factory, runs onBound and stores the result. From the
 * fragment's onCreate to its onDestroy, the delegate follows each new view lifecycle owner and
 * clears the cache when that view is destroyed. The next view therefore gets a fresh binding
 * instead of one holding the old views.
 */
package de.ralmetra.app.android.ui.shared.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A property delegate for view binding in all [Fragment]s. */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingFactory: (View) -> T,
    private val onBound: ((T) -> Unit)?
) : ReadOnlyProperty<Fragment, T> {
    private var cachedBinding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // A null owner, seen while no view exists, adds no observer.
            private val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> {
                onViewLifecycleOwnerChanged(it)
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    private fun onViewLifecycleOwnerChanged(viewLifecycleOwner: LifecycleOwner?) {
        viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cachedBinding = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle

        // This excludes only DESTROYED; reading viewLifecycleOwner above already throws when the
        // fragment has no view.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "View Binding may not be accessed when the fragment is in the destroyed state."
        }

        // onBound runs before caching, so it fires exactly once for each binding created.
        return cachedBinding ?: thisRef.requireView().let(bindingFactory).also { binding ->
            onBound?.invoke(binding)
            cachedBinding = binding
        }
    }
}
