/*
 * Hilt module that wires the tracking stack into one RealtimeTracking singleton. It is built from
 * Bloomreach, RetailMedia, the Dorsalin facade, consent, the user adapter, the default dispatcher
 * and a test channel. The test channel and user adapter are unscoped, so each injection gets a new
 * instance, and the Tracking singleton keeps the ones it was built with.
 */
package de.ralmetra.tracking

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.toolbox.di.DefaultDispatcher
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.integration.dorsalin.DorsalinFacade
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.tracking.bloomreach.Bloomreach
import de.ralmetra.tracking.retailmedia.RetailMedia
import de.ralmetra.tracking.test.FireTrackingTestRequestsChannel
import de.ralmetra.tracking.test.NoopTrackingTestChannel
import de.ralmetra.tracking.test.TrackingTestApi
import de.ralmetra.tracking.test.TrackingTestChannel
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class TrackingModule {

    /** One instance for the app, so every screen tracks through the same consent collectors. */
    @Provides
    @Singleton
    fun provideTracking(
        @ApplicationContext context: Context,
        bloomreach: Bloomreach,
        retailMedia: RetailMedia,
        dorsalinFacade: DorsalinFacade,
        consentController: ConsentController,
        userAdapter: TrackingUserAdapter,
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
        testChannel: TrackingTestChannel,
    ): Tracking = RealtimeTracking(
        context,
        bloomreach,
        retailMedia,
        dorsalinFacade,
        consentController,
        userAdapter,
        defaultDispatcher,
        testChannel,
    )

    /** Internal builds send every tracked event to the test API as well. */
    @Provides
    fun provideTrackingTestChannel(
        trackingTestApi: TrackingTestApi,
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    ): TrackingTestChannel = if (RsmEnv.current.isInternalEnv()) {
        // Only internal environments also send requests to the tracking test API. RsmEnv.current
        // is checked when a channel is created, so a later environment change does not switch an
        // existing channel.
        FireTrackingTestRequestsChannel(trackingTestApi, defaultDispatcher)
    } else {
        // All other environments get the shared no-op channel object.
        NoopTrackingTestChannel
    }

    /**
     * Unscoped, so RetailMedia and Tracking each hold their own adapter. All of them read the same
     * account, store, Bloomreach and consent sources.
     */
    @Provides
    fun provideTrackingUserAdapter(
        account: Account,
        keyValueStore: KeyValueStore,
        bloomreach: Bloomreach,
        consentController: ConsentController,
    ): TrackingUserAdapter = TrackingUserAdapterImpl(account, keyValueStore, bloomreach, consentController)
}
