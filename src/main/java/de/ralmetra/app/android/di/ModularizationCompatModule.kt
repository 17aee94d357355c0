package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module kept for compatibility during modularization.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ModularizationCompatModule
