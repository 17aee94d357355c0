package de.ralmetra.app.core.remoteconfig.impl

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module for remote config; abstract, so Dagger never instantiates it.
 */
@Module
@InstallIn
abstract class RemoteConfigModule {
    companion object
}
