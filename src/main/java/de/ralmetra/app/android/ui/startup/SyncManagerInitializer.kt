/*
 * Injects a SyncManager and publishes it through the package-level syncManager property, so code
 * without injection can reach it once startup has run.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import androidx.startup.Initializer
import de.ralmetra.app.android.business.sync.SyncManager
import de.ralmetra.app.android.business.sync.syncManager as syncManagerInstance
import javax.inject.Inject
import timber.log.Timber

/**
 * Publishes the injected [SyncManager] globally once the [DependencyGraphInitializer]
 * has run.
 */
class SyncManagerInitializer : Initializer<Unit> {

    @Inject
    lateinit var syncManager: SyncManager

    override fun create(context: Context) {
        InitializerEntryPoint.getEntryPoint(context).injectSyncManagerInitializer(this)
        // Must follow injection, because reading the lateinit field before it is set throws.
        syncManagerInstance = syncManager
        Timber.d("SyncManagerInitializer is initialized.")
    }

    override fun dependencies() = listOf(
        DependencyGraphInitializer::class.java
    )
}
