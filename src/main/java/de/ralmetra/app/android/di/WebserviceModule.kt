package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Its body declares no provider methods in this class.
 */
@InstallIn(SingletonComponent::class)
@Module
class WebserviceModule
