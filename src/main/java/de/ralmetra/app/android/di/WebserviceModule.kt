package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Its body declares no provider methods in this class.
 */
@InstallIn
@Module
class WebserviceModule
