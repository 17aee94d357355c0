package de.ralmetra.app.integration.dorsalin.impl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.core.adId.GoogleAdId
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.env.RsmEnv
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
abstract class DorsalinImplModule {
    internal companion object {
        /** A new SDK wrapper per injection (its factory shares no instance). */
        @Provides
        fun provideDorsalinSdkWrapper(): DorsalinSdkWrapper = DorsalinSdkWrapperImpl()

        /**
         * Has no scope annotation, so each injection builds a new facade.
         */
        @Provides
        internal fun provideDorsalinFacadeImpl(
            config: RsmProvideDorsalinConfig,
            consentController: ConsentController,
            env: RsmEnv,
            sdkWrapper: DorsalinSdkWrapperImpl,
            account: Account,
            googleAdId: GoogleAdId,
            applicationScope: CoroutineScope,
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
