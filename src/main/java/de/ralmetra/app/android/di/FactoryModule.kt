package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; its body declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class FactoryModule
