package de.ralmetra.tracking.console

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings of its own and is installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TrackingConsoleModule
