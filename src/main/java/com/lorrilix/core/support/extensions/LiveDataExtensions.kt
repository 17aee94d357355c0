/*
 * Observes a LiveData of Resource until it settles: LOADING and UNDETERMINED values are skipped,
 * and the first other status detaches the wrapper before reaching the given observer, so it gets
 * at most one value.
 */
package com.lorrilix.core.support.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

fun <T> LiveData<Resource<T>>.observeUntilStateIsNotLoading(lifecycleOwner: LifecycleOwner, observer: Observer<Resource<T>>) {
    observe(lifecycleOwner, object: Observer<Resource<T>> {
        override fun onChanged(t: Resource<T>) {
            if (t?.status == ResourceStatus.LOADING || t?.status == ResourceStatus.UNDETERMINED) return
            removeObserver(this)
            observer.onChanged(t)
        }
    })
}
