package de.ralmetra.app.core.remoteconfig.impl

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigApi
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Hilt module for remote config; abstract, so Dagger never instantiates it. Its providers sit on
 * the companion (the factories name Companion): written from the classes they build.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteConfigModule {

    /** The remote config interface the app's interceptors inject is the one repository built below. */
    @Binds
    abstract fun bindRemoteConfigRepository(impl: RsmRemoteConfigRepository): RemoteConfigRepository

    companion object {

        @Provides
        @Singleton
        fun provideApi(factory: RemoteConfigApiFactory): RemoteConfigApi =
            factory.createApi(RemoteConfigApi::class)

        @Provides
        fun provideRemoteConfigFactory(): RemoteConfigFactory = RemoteConfigFactory

        @Provides
        @Singleton
        fun provideRsmRemoteConfigRepository(
            @ApplicationContext context: Context,
            factory: RemoteConfigFactory,
            api: RemoteConfigApi,
            @ApplicationScope scope: CoroutineScope,
        ): RsmRemoteConfigRepository = RsmRemoteConfigRepository(context, factory, api, scope)

        @Provides
        @Singleton
        fun provideFamilyAndFriendsRepository(
            remoteConfigRepository: RsmRemoteConfigRepository,
            kvs: KeyValueStore,
        ): RsmFamilyAndFriendsRepository = RsmFamilyAndFriendsRepository(remoteConfigRepository, kvs)
    }
}
