package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.persistence.home.HomeElementStorage;
import de.ralmetra.app.android.web.content.HomeWebservice;

import javax.inject.Provider;

/**
 * Dagger factory for HomeRepository. Nine dependencies are held as providers and are resolved only
 * when get() is called.
 */
@QualifierMetadata({})
@ScopeMetadata
@DaggerGenerated
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeWebservice> homeWebserviceProvider;

  private final Provider<HomeElementStorage> homeElementStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<ContentRepositoryFacade> contentRepositoryFacadeProvider;

  // Keeps the providers without resolving them, so creating the factory does not build any
  // dependency.
  public HomeRepository_Factory(Provider<HomeWebservice> homeWebserviceProvider,
      Provider<HomeElementStorage> homeElementStorageProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<ContentRepositoryFacade> contentRepositoryFacadeProvider) {
    this.homeWebserviceProvider = homeWebserviceProvider;
    this.homeElementStorageProvider = homeElementStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.contentRepositoryFacadeProvider = contentRepositoryFacadeProvider;
  }

  @Override
  public HomeRepository get() {
    // Arguments follow the HomeRepository constructor order exactly; reordering either side breaks
    // the wiring. Every call creates a new instance.
    return new HomeRepository(homeWebserviceProvider.get(), homeElementStorageProvider.get(), keyValueRepositoryProvider.get(), accountInfoProvider.get(), profileManagerProvider.get(), catalogRepositoryProvider.get(), campaignRepositoryProvider.get(), couponManagerProvider.get(), contentRepositoryFacadeProvider.get());
  }
}
