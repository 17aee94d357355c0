/*
 * Dagger factory that produces a UsercentricsDataProvider from five dependencies. get() pulls
 * account info, the profile manager, the user profile repository, the account API and a coroutine
 * scope from their providers and hands them to ConsentConfigModule. The companion offers a static
 * route that builds UsercentricsDataProviderImpl from values that are already resolved.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.consent.impl.UsercentricsDataProvider
import de.ralmetra.app.web.account.api.AccountApiV2
import kotlinx.coroutines.CoroutineScope

/**
 * The scope metadata lists no scope, so this factory caches nothing between calls; the one
 * qualifier it records is ApplicationScope.
 */
@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
public class ConsentConfigModule_ProvidesUsercentricsDataProviderFactory(
  private val accountInfoProvider: Provider<AccountInfo>,
  private val profileManagerProvider: Provider<ProfileManager>,
  private val userProfileRepositoryProvider: Provider<UserProfileRepository>,
  private val accountApiV2Provider: Provider<AccountApiV2>,
  private val scopeProvider: Provider<CoroutineScope>,
) : Factory<UsercentricsDataProvider> {
  /**
   * Every provider's get() is called again on each call, in the order the module method expects;
   * whether a call returns a shared instance depends on that dependency's own binding.
   */
  override public fun get(): UsercentricsDataProvider = ConsentConfigModule.providesUsercentricsDataProvider(
    accountInfoProvider.get(), profileManagerProvider.get(), userProfileRepositoryProvider.get(),
    accountApiV2Provider.get(), scopeProvider.get(),
  )

  public companion object {
    // Constructs UsercentricsDataProviderImpl directly with the same five arguments in the same
    // order, so a change to that constructor's parameter order must be mirrored here.
    @JvmStatic
    public fun providesUsercentricsDataProvider(
      accountInfo: AccountInfo,
      profileManager: ProfileManager,
      userProfileRepository: UserProfileRepository,
      accountApiV2: AccountApiV2,
      scope: CoroutineScope,
    ): UsercentricsDataProvider = UsercentricsDataProviderImpl(accountInfo, profileManager,
        userProfileRepository, accountApiV2, scope)
  }
}
