package com.lorrilix.util.util

import android.content.Context
import androidx.lifecycle.Lifecycle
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
}
