package de.ralmetra.app.core.remoteconfig.impl

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for remote config; abstract, so Dagger never instantiates it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigModule {
    companion object
}
