package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer

/**
 * Builds the application's Hilt graph ahead of the initializers that inject from it.
 */
class DependencyGraphInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Reading the entry point makes Hilt create the singleton component.
        InitializerEntryPoint.getEntryPoint(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
