package de.ralmetra.app.android.di

import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.remoteconfig.impl.RsmRemoteConfigName
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.di.ApplicationId
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.DeeplinkScheme
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
abstract class ApplicationModule {
    /**
     * Its providers sit on the companion object, which is why the Picasso factory name includes
     * Companion. The bodies are the ones its factories kept.
     */
    companion object {

        @Provides
        @ApplicationId
        fun provideApplicationId(): String = "de.ralmetra.app.android"

        /** The scheme already ends with the colon and two slashes, so callers append only the path. */
        @Provides
        @DeeplinkScheme
        fun provideDeeplinkScheme(): String = "ralmetra://"

        /** GUESS: the remote config file's name goes under the remote config name qualifier. */
        @Provides
        @RsmRemoteConfigName
        fun provideWebConfigName(): String = "config.json"

        @Provides
        fun providePicasso(): Picasso = Picasso.get()

        @Provides
        fun provideTimeProvider(): TimeProvider = SystemTimeProvider

        /**
         * GUESS (its factory kept no body): a scope that lives as long as the application, whose
         * jobs fail independently.
         */
        @Provides
        @Singleton
        @ApplicationScope
        fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
