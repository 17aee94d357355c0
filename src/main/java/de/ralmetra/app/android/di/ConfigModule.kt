/*
 * Hilt singleton-component module that provides RemoteConfigFactory by returning that object
 * itself, so every injection gets the same instance.
 */
package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.business.factory.RemoteConfigFactory

@InstallIn(SingletonComponent::class)
@Module
abstract class ConfigModule {

    companion object {
        /** The remote config mapping object RemoteConfigRepositoryImpl injects. */
        @Provides
        fun provideRemoteConfigFactory(): RemoteConfigFactory = RemoteConfigFactory
    }
}
