package de.ralmetra.app.integration.dorsalin.impl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import com.dorsalin.sdk.Dorsalin
import de.ralmetra.app.core.auth.AuthLifecycleAware
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.core.adId.GoogleAdId
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.integration.dorsalin.DorsalinFacade
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.env.RsmEnv
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
abstract class DorsalinImplModule {

    /** The app injects the facade by its interface; the facade built below is its implementation. */
    @Binds
    abstract fun bindDorsalinFacade(impl: DorsalinFacadeImpl): DorsalinFacade

    internal companion object {
        /** A new SDK wrapper per injection (its factory shares no instance). */
        @Provides
        fun provideDorsalinSdkWrapper(): DorsalinSdkWrapper = DorsalinSdkWrapperImpl()

        /**
         * Dorsalin's login hooks (the first commit kept only this provider's factory, no body).
         * GUESS: before a logout the running SDK is anonymized, so events after the logout are not
         * booked on the customer that left; a login or registration needs nothing here, the facade
         * re-identifies when the account changes.
         */
        @Provides
        @IntoSet
        fun providesAuthLifecycleAware(sdkWrapper: DorsalinSdkWrapperImpl): AuthLifecycleAware =
            object : AuthLifecycleAware {
                override suspend fun onBeforeLogout() {
                    if (Dorsalin.isInitialized) sdkWrapper.awaitAnonymize()
                }

                override suspend fun onAfterLogin() = Unit

                override suspend fun onAfterRegistration() = Unit
            }

        /**
         * Has no scope annotation, so each injection builds a new facade.
         */
        @Provides
        fun provideDorsalinFacadeImpl(
            config: RsmProvideDorsalinConfig,
            consentController: ConsentController,
            env: RsmEnv,
            sdkWrapper: DorsalinSdkWrapperImpl,
            account: Account,
            googleAdId: GoogleAdId,
            @ApplicationScope applicationScope: CoroutineScope,
            rsmFamilyAndFriendsRepository: RsmFamilyAndFriendsRepository
        ): DorsalinFacadeImpl {
            return DorsalinFacadeImpl(
                object : ProvideDorsalinConfig {
                    // Calls config() on every invocation, so each call copies the five current
                    // values rather than cached ones.
                    override suspend fun invoke(): DorsalinConfig {
                        val rsmConfig = config()
                        return DorsalinConfig(
                            rsmConfig.buildNumber,
                            rsmConfig.pushAccentColor,
                            rsmConfig.appVersion,
                            rsmConfig.pushToken,
                            rsmConfig.baseUrl
                        )
                    }
                },
                consentController,
                env,
                sdkWrapper,
                account,
                googleAdId,
                applicationScope,
                rsmFamilyAndFriendsRepository
            )
        }
    }
}
