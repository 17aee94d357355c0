/*
 * Both companion functions resolve the entry point from the application context, so any Context an
 * initializer passes reaches the same singleton component. Each inject method fills the injected
 * members of one kind of initializer that App Startup constructs; consentController returns the
 * controller itself instead.
 */
package de.ralmetra.app.android.ui.startup

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.consent.ConsentController

/**
 * Lets the App Startup initializers, which Hilt does not create, request injection from the
 * singleton graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface InitializerEntryPoint {

    fun inject(initializer: AdjustInitializer)

    fun inject(initializer: FirebaseInitializer)

    fun inject(initializer: SGInitializer)

    fun injectStorageMigrationInitializer(initializer: StorageMigrationInitializer)

    fun injectSyncManagerInitializer(initializer: SyncManagerInitializer)

    fun injectTrackingInitializer(initializer: TrackingInitializer)

    fun consentController(): ConsentController

    companion object {
        /**
         * from only forwards to getEntryPoint; ConsentInitializer calls from and
         * DependencyGraphInitializer calls getEntryPoint.
         */
        fun getEntryPoint(context: Context): InitializerEntryPoint =
            EntryPoints.get(context.applicationContext, InitializerEntryPoint::class.java)

        fun from(context: Context): InitializerEntryPoint = getEntryPoint(context)
    }
}
