package de.ralmetra.app.business.util

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, but declares no bindings of its own.
 */
@Module
@InstallIn(SingletonComponent::class)
class BusinessUtilsModule
