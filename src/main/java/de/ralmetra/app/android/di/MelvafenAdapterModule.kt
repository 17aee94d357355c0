package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.melvafen.MelvafenTokenProvider
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.web.account.api.AccountApiV2

@Module
@InstallIn(SingletonComponent::class)
@Suppress("UtilityClassWithPublicConstructor")
class MelvafenAdapterModule {

    /**
     * Not scoped, so each injection point gets a new AccountMelvafenTokenProvider. The AccountApiV2
     * it wraps is still the shared singleton.
     */
    @Provides
    protected fun providesMelvafenTokenProvider(
        accountApi: AccountApiV2,
        accountInfo: AccountInfo,
    ): MelvafenTokenProvider {
        return AccountMelvafenTokenProvider(
            accountApi = accountApi,
            accountInfo = accountInfo,
        )
    }
}
