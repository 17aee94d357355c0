/*
 * Runs at app startup through AndroidX App Startup: it pulls its two dependencies from the Hilt
 * singleton graph by field injection, then starts the Dorsalin integration with the in-app message
 * action.
 */
package de.ralmetra.app.integration.dorsalin.impl.initializer

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.EntryPoints
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction
import de.ralmetra.app.integration.dorsalin.impl.DorsalinFacadeImpl
import javax.inject.Inject

class DorsalinInitializer : Initializer<Unit> {

    @Inject
    lateinit var dorsalinFacadeImpl: DorsalinFacadeImpl
    @Inject
    lateinit var handleDorsalinInAppMessageAction: HandleDorsalinInAppMessageAction

    override fun create(context: Context) {
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException("no application context")

        // Injection must finish before startIntegration, or reading the lateinit fields throws.
        EntryPoints.get(applicationContext, InitializerEntryPoint::class.java)
            .inject(this)

        dorsalinFacadeImpl.startIntegration(context, handleDorsalinInAppMessageAction)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf()
}
