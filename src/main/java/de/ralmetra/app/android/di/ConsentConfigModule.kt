package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.consent.impl.UsercentricsDataProvider
import de.ralmetra.app.web.account.api.AccountApiV2
import de.ralmetra.toolbox.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope

/**
 * Installed into the singleton component, so its bindings last for the application's lifetime.
 * An object module: its factory is instance-free (the body it kept is where the module calls it).
 */
@Module
@InstallIn(SingletonComponent::class)
object ConsentConfigModule {

    /** GUESS: the scope is the application scope (the only CoroutineScope binding). */
    @Provides
    fun providesUsercentricsDataProvider(
        accountInfo: AccountInfo,
        profileManager: ProfileManager,
        userProfileRepository: UserProfileRepository,
        accountApiV2: AccountApiV2,
        @ApplicationScope scope: CoroutineScope,
    ): UsercentricsDataProvider = ConsentConfigModule_ProvidesUsercentricsDataProviderFactory
        .providesUsercentricsDataProvider(accountInfo, profileManager, userProfileRepository, accountApiV2, scope)
}
