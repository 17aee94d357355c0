/*
 * Installs a global RxJava error handler that passes every error reported through RxJavaPlugins to
 * the current thread's uncaught-exception handler.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import io.reactivex.plugins.RxJavaPlugins

/**
 * Installs the global RxJava error handler.
 */
class RxJavaInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // If the current thread has no handler, the null check skips the call and the error is
        // dropped.
        val onError: (Throwable) -> Unit = { throwable ->
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, throwable)
        }
        RxJavaPlugins.setErrorHandler(onError)
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()
}
