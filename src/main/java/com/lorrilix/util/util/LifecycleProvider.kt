/*
 * Finds a Context's Lifecycle by checking the context and then each wrapped base context for a
 * LifecycleOwner, returning null if none is found. The returned coroutine scope belongs to that
 * lifecycle and is cancelled when the lifecycle is destroyed.
 */
package com.lorrilix.util.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.JvmStatic

object LifecycleProvider {
    @JvmStatic
    fun coroutineScopeForContext(context: Context): CoroutineScope? {
        return lifecycleForContext(context)?.coroutineScope
    }

    @JvmStatic
    fun lifecycleForContext(context: Context): Lifecycle? {
        return getLifecycleOwner(context)?.lifecycle
    }

    /**
     * The context itself, or the first context it wraps, that is a LifecycleOwner.
     */
    private fun getLifecycleOwner(context: Context): LifecycleOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is LifecycleOwner) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
