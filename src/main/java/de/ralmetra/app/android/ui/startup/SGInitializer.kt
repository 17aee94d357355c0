/*
 * Injects the scan-and-go controller through the initializer entry point and starts store
 * detection with the application context.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import de.ralmetra.app.android.ui.scanandgo.SGController
import javax.inject.Inject
import timber.log.Timber

class SGInitializer : Initializer<Unit> {

    @Inject
    lateinit var sgController: SGController

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java, DependencyGraphInitializer::class.java)
    }

    override fun create(context: Context) {
        // Must run before sgController is read, since reading a lateinit field that was never set
        // throws.
        InitializerEntryPoint.from(context).inject(this)

        val application = context.applicationContext
        // The application context is passed so detection is not tied to a short-lived context.
        sgController.sgFacade.startStoreDetection(application)

        Timber.i("SGInitializer is initialized.")
    }
}
