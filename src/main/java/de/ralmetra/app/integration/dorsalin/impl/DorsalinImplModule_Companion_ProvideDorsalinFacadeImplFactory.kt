/*
 * Exposes a static entry point that builds the facade implementation. It hands all eight
 * dependencies, in the same order, to the module's provider, which wraps the config source into a
 * DorsalinConfig supplier.
 */
package de.ralmetra.app.integration.dorsalin.impl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.core.adId.GoogleAdId
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.toolbox.env.RsmEnv
import kotlinx.coroutines.CoroutineScope

@DaggerGenerated
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@ScopeMetadata
internal class DorsalinImplModule_Companion_ProvideDorsalinFacadeImplFactory : Factory<DorsalinFacadeImpl> {
    override fun get(): DorsalinFacadeImpl {
        throw NullPointerException()
    }

    companion object {
        /**
         * Adds no logic of its own: whatever the module provider returns or throws reaches the
         * caller unchanged. The application scope passed here is the one qualified as
         * ApplicationScope in the metadata above.
         */
        @JvmStatic
        fun provideDorsalinFacadeImpl(
            config: RsmProvideDorsalinConfig,
            consentController: ConsentController,
            env: RsmEnv,
            sdkWrapper: DorsalinSdkWrapperImpl,
            account: Account,
            googleAdId: GoogleAdId,
            applicationScope: CoroutineScope,
            rsmFamilyAndFriendsRepository: RsmFamilyAndFriendsRepository
        ): DorsalinFacadeImpl {
            return DorsalinImplModule.provideDorsalinFacadeImpl(
                config,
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
