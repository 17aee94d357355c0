package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, with no bindings declared in its body.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DispatcherModule
