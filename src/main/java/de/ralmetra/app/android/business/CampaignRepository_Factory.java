/*
 * Creates CampaignRepository objects for the dependency graph. The constructor stores ten
 * providers without querying any of them. get resolves all ten on each call and hands the values
 * to newInstance, which can also be called with plain values. The scope and qualifier metadata are
 * both empty, so the binding is unscoped, none of its dependencies is qualified, and every get
 * call yields a separate repository.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.SessionDelegate;
import de.ralmetra.app.business.factory.CampaignFactory;
import de.ralmetra.app.business.factory.LegalsFactory;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.persistence.dao.CampaignDao;
import de.ralmetra.app.persistence.dao.LegalsDao;
import de.ralmetra.app.web.campaign.api.CampaignApi;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CampaignRepository_Factory implements Factory<CampaignRepository> {
  /**
   * Providers are kept instead of values, so each get call receives whatever instance the binding
   * supplies at that moment, shared or fresh.
   */
  private final Provider<CampaignApi> apiProvider;

  /**
   * AccountInfo's own factory carries singleton scope metadata, so repositories built here can all
   * see the same account state when the graph keeps that single instance.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * The key-value store is only passed through; this factory never reads from it.
   */
  private final Provider<KeyValueStore> kvsProvider;

  /**
   * SessionDelegate is itself built from a key-value store and an AccountInfo, so the repository
   * reaches the account state both directly and through the session delegate.
   */
  private final Provider<SessionDelegate> sessionDelegateProvider;

  private final Provider<Tracking> trackingProvider;

  /**
   * Each DAO arrives next to the factory for the same kind of data, campaign with campaign and
   * legals with legals, but the two are resolved independently.
   */
  private final Provider<CampaignDao> campaignDaoProvider;

  private final Provider<LegalsDao> legalsDaoProvider;

  private final Provider<CampaignFactory> campaignFactoryProvider;

  private final Provider<LegalsFactory> legalsFactoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public CampaignRepository_Factory(Provider<CampaignApi> apiProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<Tracking> trackingProvider, Provider<CampaignDao> campaignDaoProvider, Provider<LegalsDao> legalsDaoProvider, Provider<CampaignFactory> campaignFactoryProvider, Provider<LegalsFactory> legalsFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.kvsProvider = kvsProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.trackingProvider = trackingProvider;
    this.campaignDaoProvider = campaignDaoProvider;
    this.legalsDaoProvider = legalsDaoProvider;
    this.campaignFactoryProvider = campaignFactoryProvider;
    this.legalsFactoryProvider = legalsFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public CampaignRepository get() {
    // Arguments are matched to CampaignRepository's constructor by position. Because all ten types
    // differ, a mismatch with that constructor shows up as a compile error instead of as swapped
    // values. If any provider throws, no repository is built.
    return newInstance(apiProvider.get(), accountInfoProvider.get(), kvsProvider.get(), sessionDelegateProvider.get(), trackingProvider.get(), campaignDaoProvider.get(), legalsDaoProvider.get(), campaignFactoryProvider.get(), legalsFactoryProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * create only wraps the providers, so nothing is resolved until the first get.
   */
  public static CampaignRepository_Factory create(Provider<CampaignApi> apiProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<Tracking> trackingProvider, Provider<CampaignDao> campaignDaoProvider, Provider<LegalsDao> legalsDaoProvider, Provider<CampaignFactory> campaignFactoryProvider, Provider<LegalsFactory> legalsFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new CampaignRepository_Factory(apiProvider, accountInfoProvider, kvsProvider, sessionDelegateProvider, trackingProvider, campaignDaoProvider, legalsDaoProvider, campaignFactoryProvider, legalsFactoryProvider, userProfileRepositoryProvider);
  }

  /**
   * Builds the repository straight from values, skipping the providers, for code that already
   * holds all ten dependencies.
   */
  public static CampaignRepository newInstance(CampaignApi api, AccountInfo accountInfo, KeyValueStore kvs, SessionDelegate sessionDelegate, Tracking tracking, CampaignDao campaignDao, LegalsDao legalsDao, CampaignFactory campaignFactory, LegalsFactory legalsFactory, UserProfileRepository userProfileRepository) {
    return new CampaignRepository(api, accountInfo, kvs, sessionDelegate, tracking, campaignDao, legalsDao, campaignFactory, legalsFactory, userProfileRepository);
  }
}
