package de.ralmetra.tracking.console

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; the settings screen reaches the console through its
 * interface.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TrackingConsoleModule {

    @Binds
    internal abstract fun bindTrackingConsole(console: RealtimeTrackingConsole): TrackingConsole
}
