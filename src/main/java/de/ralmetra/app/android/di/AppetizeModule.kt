package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed into the singleton component, so what it provides lives for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppetizeModule
