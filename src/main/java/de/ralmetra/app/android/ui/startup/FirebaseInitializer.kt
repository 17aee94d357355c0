/*
 * Injects itself through the initializer entry point after the dependency graph is ready, then
 * only logs.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class FirebaseInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java, DependencyGraphInitializer::class.java)
    }

    override fun create(context: Context) {
        // This call needs DependencyGraphInitializer to run first, which is why it is listed in
        // dependencies.
        InitializerEntryPoint.from(context).inject(this)

        Timber.i("FirebaseInitializer is initialized.")
    }
}
