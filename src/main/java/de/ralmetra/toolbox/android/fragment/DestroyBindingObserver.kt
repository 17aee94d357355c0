/*
 * Observes one view lifecycle. When that lifecycle is destroyed, it passes any cached binding to
 * the delegate's onDestroyView callback. It then clears the cache, so the next read builds a
 * binding from the new view.
 */
package de.ralmetra.toolbox.android.fragment

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DestroyBindingObserver<T : ViewBinding>(
    private val delegate: FragmentViewBindingDelegate<T>,
) : DefaultLifecycleObserver {

    @MainThread
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding?.let { delegate.onDestroyView?.invoke(it) }
        delegate.binding = null
    }
}
