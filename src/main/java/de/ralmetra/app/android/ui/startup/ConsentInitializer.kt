package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Initializes the consent SDK with the app's settings (ConsentController.reset) once the graph is
 * built: the consent screens show its banner, and every call into the SDK needs it initialized.
 */
class ConsentInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java, DependencyGraphInitializer::class.java)
    }

    override fun create(context: Context) {
        InitializerEntryPoint.from(context).consentController().reset()
        Timber.i("ConsentInitializer is initialized.")
    }
}
