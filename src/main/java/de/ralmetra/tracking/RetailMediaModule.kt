package de.ralmetra.tracking

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.tracking.retailmedia.RetailMedia
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so whatever it provides lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
class RetailMediaModule {

    /** One instance, so the session id it keeps is shared by every tracked event. */
    @Provides
    @Singleton
    fun provideRetailMedia(
        consentController: ConsentController,
        adapterFlows: TrackingUserAdapter,
    ): RetailMedia = `RetailMediaModule_ProvideRetailMedia$core_releaseFactory`.provideRetailMedia(consentController, adapterFlows)
}
