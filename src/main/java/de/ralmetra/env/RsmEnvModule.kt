package de.ralmetra.env

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class RsmEnvModule
