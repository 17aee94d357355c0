package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed into the singleton component, so its bindings last for the application's lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
class ConsentConfigModule
