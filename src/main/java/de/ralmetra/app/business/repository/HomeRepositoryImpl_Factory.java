/*
 * Dagger factory for HomeRepositoryImpl, which needs twelve collaborators. They are the home web
 * service, key-value storage, account info, the catalog, campaign and content repositories, the
 * home element and coupon DAOs, the home and home-element-entity factories, the profile use case
 * and the coupon factory. The providers are held from construction and all resolved on every get,
 * so each call builds a new repository from whatever each provider returns then. No qualifier or
 * scope is listed in the metadata.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.android.business.CatalogRepository;
import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.domain.account.GetProfile;
import de.ralmetra.app.android.web.content.HomeWebservice;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.business.factory.HomeElementEntityFactory;
import de.ralmetra.app.business.factory.HomeFactory;
import de.ralmetra.app.persistence.dao.CouponDao;
import de.ralmetra.app.persistence.dao.HomeElementDao;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<HomeWebservice> webserviceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  /**
   * Typed to the concrete ContentRepositoryImpl rather than an abstraction, so the graph must
   * supply that exact class.
   */
  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;

  private final Provider<HomeElementDao> homeElementDaoProvider;

  private final Provider<HomeFactory> homeFactoryProvider;

  private final Provider<HomeElementEntityFactory> homeElementEntityFactoryProvider;

  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<CouponFactory> couponFactoryProvider;

  /**
   * Twelve providers in a fixed order that create, get and newInstance repeat. Each has a
   * different type parameter, so passing one in the wrong position fails to compile instead of
   * misrouting a dependency.
   */
  public HomeRepositoryImpl_Factory(Provider<HomeWebservice> webserviceProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<AccountInfo> accountInfoProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<HomeElementDao> homeElementDaoProvider, Provider<HomeFactory> homeFactoryProvider, Provider<HomeElementEntityFactory> homeElementEntityFactoryProvider, Provider<CouponDao> couponDaoProvider, Provider<GetProfile> getProfileProvider, Provider<CouponFactory> couponFactoryProvider) {
    this.webserviceProvider = webserviceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.homeElementDaoProvider = homeElementDaoProvider;
    this.homeFactoryProvider = homeFactoryProvider;
    this.homeElementEntityFactoryProvider = homeElementEntityFactoryProvider;
    this.couponDaoProvider = couponDaoProvider;
    this.getProfileProvider = getProfileProvider;
    this.couponFactoryProvider = couponFactoryProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Each of the twelve providers is called once per get, in declaration order, before the
    // constructor runs; if one throws, no repository is built and the later providers are not
    // called.
    return newInstance(webserviceProvider.get(), keyValueRepositoryProvider.get(), accountInfoProvider.get(), catalogRepositoryProvider.get(), campaignRepositoryProvider.get(), contentRepositoryProvider.get(), homeElementDaoProvider.get(), homeFactoryProvider.get(), homeElementEntityFactoryProvider.get(), couponDaoProvider.get(), getProfileProvider.get(), couponFactoryProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<HomeWebservice> webserviceProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<AccountInfo> accountInfoProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<CampaignRepository> campaignRepositoryProvider, Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<HomeElementDao> homeElementDaoProvider, Provider<HomeFactory> homeFactoryProvider, Provider<HomeElementEntityFactory> homeElementEntityFactoryProvider, Provider<CouponDao> couponDaoProvider, Provider<GetProfile> getProfileProvider, Provider<CouponFactory> couponFactoryProvider) {
    // Returns a new factory on each call; nothing here is cached.
    return new HomeRepositoryImpl_Factory(webserviceProvider, keyValueRepositoryProvider, accountInfoProvider, catalogRepositoryProvider, campaignRepositoryProvider, contentRepositoryProvider, homeElementDaoProvider, homeFactoryProvider, homeElementEntityFactoryProvider, couponDaoProvider, getProfileProvider, couponFactoryProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeWebservice webservice, KeyValueRepository keyValueRepository, AccountInfo accountInfo, CatalogRepository catalogRepository, CampaignRepository campaignRepository, ContentRepositoryImpl contentRepository, HomeElementDao homeElementDao, HomeFactory homeFactory, HomeElementEntityFactory homeElementEntityFactory, CouponDao couponDao, GetProfile getProfile, CouponFactory couponFactory) {
    // Calls the constructor with the twelve objects as given, bypassing the providers.
    return new HomeRepositoryImpl(webservice, keyValueRepository, accountInfo, catalogRepository, campaignRepository, contentRepository, homeElementDao, homeFactory, homeElementEntityFactory, couponDao, getProfile, couponFactory);
  }
}
