package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract, so Dagger never creates an instance of it.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class ConfigModule
