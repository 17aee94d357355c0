package de.ralmetra.tracking

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so whatever it provides lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
class RetailMediaModule
