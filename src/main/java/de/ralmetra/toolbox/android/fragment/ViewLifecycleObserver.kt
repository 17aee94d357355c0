package de.ralmetra.toolbox.android.fragment

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

/**
 * Additional lifecycle observer as Fragment and the View Lifecycle can differ and need to be destroyed separately.
 */
class ViewLifecycleObserver<T: ViewBinding>(
    private val delegate: FragmentViewBindingDelegate<T>
) : DefaultLifecycleObserver {

    // Clears the binding whenever a view lifecycle gets destroyed
    private val observer = Observer<LifecycleOwner?> { viewLifecycleOwner ->
        viewLifecycleOwner?.lifecycle?.addObserver(DestroyBindingObserver(delegate))
    }

    @MainThread
    override fun onCreate(owner: LifecycleOwner) {
        // observeForever has no owner, so it is paired with the fragment's own create and destroy.
        // Each new view lifecycle gets its own clearing observer.
        delegate.fragment.viewLifecycleOwnerLiveData.observeForever(observer)
    }

    @MainThread
    override fun onDestroy(owner: LifecycleOwner) {
        // Without this removal the LiveData keeps this delegate reachable.
        delegate.fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
    }
}
