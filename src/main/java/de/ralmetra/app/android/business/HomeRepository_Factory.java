/*
 * Dagger factory for HomeRepository. It holds one provider per constructor argument and resolves
 * all of them on each get call, in constructor order, before building a new repository. The scope
 * metadata is empty, so nothing marks the result as shared, and every get yields a new instance.
 */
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeWebservice> webserviceProvider;

  private final Provider<HomeElementStorage> homeElementStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  private final Provider<CouponManager> couponManagerProvider;

  // Despite its name, this provider supplies a ContentRepositoryFacade, and HomeRepository
  // receives the facade rather than ContentRepository itself.
  private final Provider<ContentRepositoryFacade> contentRepositoryProvider;

  // Only stores the providers. Nothing is resolved until get is called.
  public HomeRepository_Factory(Provider<HomeWebservice> webserviceProvider, Provider<HomeElementStorage> homeElementStorageProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<AccountInfo> accountInfoProvider, Provider<ProfileManager> profileManagerProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ContentRepositoryFacade> contentRepositoryProvider) {
    this.webserviceProvider = webserviceProvider;
    this.homeElementStorageProvider = homeElementStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    // Every provider is called on each get. A provider that creates new objects therefore gives
    // each repository its own dependencies.
    return newInstance(webserviceProvider.get(), homeElementStorageProvider.get(), keyValueRepositoryProvider.get(), accountInfoProvider.get(), profileManagerProvider.get(), catalogRepositoryProvider.get(), campaignRepositoryProvider.get(), couponManagerProvider.get(), contentRepositoryProvider.get());
  }

  // Static entry point, equivalent to calling the constructor.
  public static HomeRepository_Factory create(Provider<HomeWebservice> webserviceProvider, Provider<HomeElementStorage> homeElementStorageProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<AccountInfo> accountInfoProvider, Provider<ProfileManager> profileManagerProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<CouponManager> couponManagerProvider, Provider<ContentRepositoryFacade> contentRepositoryProvider) {
    return new HomeRepository_Factory(webserviceProvider, homeElementStorageProvider, keyValueRepositoryProvider, accountInfoProvider, profileManagerProvider, catalogRepositoryProvider, campaignRepositoryProvider, couponManagerProvider, contentRepositoryProvider);
  }

  // Direct construction path with already resolved values, passed unchanged in the same order.
  public static HomeRepository newInstance(HomeWebservice webservice, HomeElementStorage homeElementStorage, KeyValueRepository keyValueRepository, AccountInfo accountInfo, ProfileManager profileManager, CatalogRepository catalogRepository, CampaignRepository campaignRepository, CouponManager couponManager, ContentRepositoryFacade contentRepository) {
    return new HomeRepository(webservice, homeElementStorage, keyValueRepository, accountInfo, profileManager, catalogRepository, campaignRepository, couponManager, contentRepository);
  }
}
