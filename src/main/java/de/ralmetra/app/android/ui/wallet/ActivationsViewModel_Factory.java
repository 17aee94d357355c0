/*
 * Builds ActivationsViewModel instances from six providers. get pulls one value from each provider
 * and passes them by position to newInstance, which calls the view model constructor. create and
 * the constructor only store the providers. The Context provider is the one qualified with
 * ApplicationContext, as the qualifier annotation records.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;
import de.ralmetra.app.android.domain.account.GetProfile;
import de.ralmetra.app.android.domain.campaign.GetCampaigns;
import de.ralmetra.app.android.domain.campaign.GetCollectionCampaigns;
import de.ralmetra.app.android.domain.wallet.GetCouponsInWallet;
import de.ralmetra.app.business.repository.UserProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ActivationsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ActivationsViewModel_Factory implements Factory<ActivationsViewModel> {
  /**
   * Providers are kept rather than values, so each get can receive fresh dependencies.
   */
  private final Provider<GetProfile> getProfileProvider;
  private final Provider<GetCouponsInWallet> couponsInWalletProvider;
  private final Provider<GetCampaigns> campaignsProvider;
  private final Provider<GetCollectionCampaigns> collectionCampaignsProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  /**
   * Supplies the context qualified with ApplicationContext.
   */
  private final Provider<Context> contextProvider;

  public ActivationsViewModel_Factory(Provider<GetProfile> getProfileProvider, Provider<GetCouponsInWallet> couponsInWalletProvider, Provider<GetCampaigns> campaignsProvider, Provider<GetCollectionCampaigns> collectionCampaignsProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Context> contextProvider) {
    this.getProfileProvider = getProfileProvider;
    this.couponsInWalletProvider = couponsInWalletProvider;
    this.campaignsProvider = campaignsProvider;
    this.collectionCampaignsProvider = collectionCampaignsProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call asks all six providers again and constructs a new ActivationsViewModel. This
   * factory caches nothing, so any reuse of an instance has to happen outside it.
   */
  @Override
  public ActivationsViewModel get() {
    return newInstance(getProfileProvider.get(), couponsInWalletProvider.get(), campaignsProvider.get(), collectionCampaignsProvider.get(), userProfileRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory on each call; no provider is invoked here.
   */
  public static ActivationsViewModel_Factory create(Provider<GetProfile> getProfileProvider, Provider<GetCouponsInWallet> couponsInWalletProvider, Provider<GetCampaigns> campaignsProvider, Provider<GetCollectionCampaigns> collectionCampaignsProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Context> contextProvider) {
    return new ActivationsViewModel_Factory(getProfileProvider, couponsInWalletProvider, campaignsProvider, collectionCampaignsProvider, userProfileRepositoryProvider, contextProvider);
  }

  /**
   * Direct construction for callers that already hold the six dependencies; it adds nothing beyond
   * the constructor call.
   */
  public static ActivationsViewModel newInstance(GetProfile getProfile, GetCouponsInWallet couponsInWallet, GetCampaigns campaigns, GetCollectionCampaigns collectionCampaigns, UserProfileRepository userProfileRepository, Context context) {
    return new ActivationsViewModel(getProfile, couponsInWallet, campaigns, collectionCampaigns, userProfileRepository, context);
  }
}
