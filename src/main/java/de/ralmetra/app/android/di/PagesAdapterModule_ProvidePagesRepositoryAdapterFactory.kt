/*
 * Builds a PagesRepositoryAdapter for the dependency graph. The constructor stores six providers.
 * Each call of get pulls one value from every provider and hands them to
 * providePagesRepositoryAdapter, which wraps them in a new PagesRepositoryAdapterImpl. create only
 * forwards its providers to the constructor. Nothing is cached here, so whether the adapter is
 * shared depends on the component that uses this factory.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.campaign.WatchCollectionCampaigns
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.pages.impl.PagesRepositoryAdapter
import de.ralmetra.tracking.retailmedia.RetailMedia

/**
 * The six provider fields stay unresolved until get runs, so building the factory never creates
 * any dependency.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PagesAdapterModule_ProvidePagesRepositoryAdapterFactory(
  private val accountInfoProvider: Provider<AccountInfo>,
  private val watchCollectionCampaignsProvider: Provider<WatchCollectionCampaigns>,
  private val couponRepositoryProvider: Provider<CouponRepository>,
  private val userProfileRepositoryProvider: Provider<UserProfileRepository>,
  private val familyAndFriendsRepositoryProvider: Provider<RsmFamilyAndFriendsRepository>,
  private val retailMediaProvider: Provider<RetailMedia>,
) : Factory<PagesRepositoryAdapter> {
  /**
   * Resolves the providers in declaration order on every call and passes them positionally. Each
   * call therefore yields a separate adapter built from whatever the providers return at that
   * moment.
   */
  override fun get(): PagesRepositoryAdapter = providePagesRepositoryAdapter(accountInfoProvider.get(),
      watchCollectionCampaignsProvider.get(), couponRepositoryProvider.get(),
      userProfileRepositoryProvider.get(), familyAndFriendsRepositoryProvider.get(), retailMediaProvider.get())

  public companion object {
    // The static entry point for component code. It neither calls get nor touches the providers;
    // it only stores them.
    @JvmStatic
    public fun create(
      accountInfoProvider: Provider<AccountInfo>,
      watchCollectionCampaignsProvider: Provider<WatchCollectionCampaigns>,
      couponRepositoryProvider: Provider<CouponRepository>,
      userProfileRepositoryProvider: Provider<UserProfileRepository>,
      familyAndFriendsRepositoryProvider: Provider<RsmFamilyAndFriendsRepository>,
      retailMediaProvider: Provider<RetailMedia>,
    ): PagesAdapterModule_ProvidePagesRepositoryAdapterFactory =
        PagesAdapterModule_ProvidePagesRepositoryAdapterFactory(accountInfoProvider,
        watchCollectionCampaignsProvider, couponRepositoryProvider, userProfileRepositoryProvider,
        familyAndFriendsRepositoryProvider, retailMediaProvider)

    // Callers that already hold the six dependencies can build the adapter here without a factory.
    // The arguments go positionally into PagesRepositoryAdapterImpl, so their order must match its
    // constructor.
    @JvmStatic
    public fun providePagesRepositoryAdapter(
      accountInfo: AccountInfo,
      watchCollectionCampaigns: WatchCollectionCampaigns,
      couponRepository: CouponRepository,
      userProfileRepository: UserProfileRepository,
      familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
      retailMedia: RetailMedia,
    ): PagesRepositoryAdapter = PagesRepositoryAdapterImpl(
      accountInfo,
      watchCollectionCampaigns,
      couponRepository,
      userProfileRepository,
      familyAndFriendsRepository,
      retailMedia
    )
  }
}
