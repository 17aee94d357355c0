/*
 * Hilt module that supplies the app-wide Bloomreach binding: a BloomreachImpl built from the
 * consent controller and an AndroidBloomreachStore. The store is backed by the application context
 * rather than an activity, so the singleton never keeps a screen alive.
 */
package de.ralmetra.tracking

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.tracking.bloomreach.AndroidBloomreachStore
import de.ralmetra.tracking.bloomreach.Bloomreach
import de.ralmetra.tracking.bloomreach.BloomreachImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BloomreachModule {

    /** One instance, so its lock guards the single stored installation id. */
    @Provides
    @Singleton
    fun provideBloomreach(
        consentController: ConsentController,
        @ApplicationContext context: Context,
    ): Bloomreach = BloomreachImpl(consentController, AndroidBloomreachStore(context))
}
