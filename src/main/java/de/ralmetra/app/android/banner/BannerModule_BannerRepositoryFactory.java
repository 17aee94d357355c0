/*
 * Dagger factory that builds a BannerRepository from a session, the campaign web service, account
 * info and a time provider. Each get() takes a fresh value from every provider and constructs a
 * new repository. This class caches nothing, so any reuse of the repository depends on the scope
 * applied around the factory.
 */
package de.ralmetra.app.android.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.webservices.CampaignWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerModule_BannerRepositoryFactory implements Factory {
  private final BannerModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<CampaignWebService> campaignWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public BannerModule_BannerRepositoryFactory(
      BannerModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<CampaignWebService> campaignWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.campaignWebServiceProvider = campaignWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  // Returns Object because the class implements the raw Factory type; the value returned is always
  // a BannerRepository.
  @Override
  public Object get() {
    BannerModule module = this.module;
    DaoSession daoSession = daoSessionProvider.get();
    CampaignWebService campaignWebService = campaignWebServiceProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    // Throws NullPointerException if the factory was created without a module. The values from the
    // providers are passed on without any null check.
    Objects.requireNonNull(module);
    return new BannerRepository(daoSession, campaignWebService, accountInfo, timeProvider);
  }
}
