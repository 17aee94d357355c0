/*
 * Runs an action only while the lifecycle is at least STARTED: onComplete invokes it immediately
 * in that state, otherwise it stores the parameter for the next ON_RESUME. The observer
 * unregisters after running or on ON_DESTROY, which drops any stored parameter.
 */
package com.lorrilix.util.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

open class LifecycleAwareCallback<T>(private val lifecycle: Lifecycle, private val action: (param: T) -> Unit) : LifecycleObserver {
    private var actionParam: T? = null

    init {
        lifecycle.addObserver(this)
    }

    fun onComplete(param: T) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.removeObserver(this)
            action(param)
            return
        }

        actionParam = param
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val param = actionParam
        if (param != null) {
            lifecycle.removeObserver(this)
            action(param)
            this.actionParam = null
        }
    }
}
