/*
 * Gives a Hilt entry point in the singleton component so PeltedorIntializer, which App Startup
 * creates outside Hilt, can have its @Inject fields filled.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface InitializerEntryPoint {

    fun inject(peltedorIntializer: PeltedorIntializer)

    companion object {
        fun getEntryPoint(context: Context) : InitializerEntryPoint {
            // A null application context fails fast with IllegalStateException.
            val applicationContext = context.applicationContext
                ?: throw IllegalStateException("no application context")

            return EntryPoints.get(
                applicationContext,
                InitializerEntryPoint::class.java,
            )
        }
    }
}
