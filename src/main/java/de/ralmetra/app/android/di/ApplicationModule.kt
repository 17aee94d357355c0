package de.ralmetra.app.android.di

import com.squareup.picasso.Picasso
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.ui.account.legalnotes.fallback.AndroidAssetFallbackLoader
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader
import de.ralmetra.app.android.ui.scanandgo.SGFacade
import de.ralmetra.app.android.ui.scanandgo.SGFacadeImpl
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.tracking.TrackingImpl
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.core.adId.GoogleAdId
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

    // (The interfaces the app injects, each with its one implementation;
    // @Binds leave no generated code.)
    @Binds
    internal abstract fun bindTracking(impl: TrackingImpl): Tracking

    /** Current serves every World facet. */
    @Binds
    internal abstract fun bindWorld(impl: Current): World

    @Binds
    internal abstract fun bindGoogleAdId(impl: GoogleAdIdImpl): GoogleAdId

    @Binds
    internal abstract fun bindFallbackLoader(impl: AndroidAssetFallbackLoader): FallbackLoader

    @Binds
    internal abstract fun bindSGFacade(impl: SGFacadeImpl): SGFacade

    /**
     * Its providers sit on the companion object, which is why the Picasso factory name includes
     * Companion. The bodies are the ones its factories kept.
     */
    companion object {

        @Provides
        @ApplicationId
        internal fun provideApplicationId(): String = "de.ralmetra.app.android"

        /** The scheme already ends with the colon and two slashes, so callers append only the path. */
        @Provides
        @DeeplinkScheme
        internal fun provideDeeplinkScheme(): String = "ralmetra://"

        /** GUESS: the remote config file's name goes under the remote config name qualifier. */
        @Provides
        @RsmRemoteConfigName
        internal fun provideWebConfigName(): String = "config.json"

        @Provides
        internal fun providePicasso(): Picasso = Picasso.get()

        @Provides
        internal fun provideTimeProvider(): TimeProvider = SystemTimeProvider

        /** The screens that inject the object itself (ScannerActivity, the fragments) get the same one. */
        @Provides
        internal fun provideSystemTimeProvider(): SystemTimeProvider = SystemTimeProvider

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
