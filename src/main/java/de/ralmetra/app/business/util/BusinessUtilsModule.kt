package de.ralmetra.app.business.util

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.toolbox.di.IoDispatcher
import de.ralmetra.toolbox.storage.kvs.AndroidKeyValueStore
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Installed in SingletonComponent. Provides the app's KeyValueStore (its factory threw; written
 * from AndroidKeyValueStore, the one implementation; unscoped as the factory's metadata says —
 * every instance works on the same DataStore file of the context).
 */
@Module
@InstallIn(SingletonComponent::class)
class BusinessUtilsModule {

    /** GUESS: the store's file work runs on the IO dispatcher. */
    @Provides
    fun provideKeyValueStore(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): KeyValueStore = AndroidKeyValueStore(context, dispatcher)
}
