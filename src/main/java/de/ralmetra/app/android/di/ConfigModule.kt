package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract, so Dagger never creates an instance of it.
 */
@InstallIn
@Module
abstract class ConfigModule
