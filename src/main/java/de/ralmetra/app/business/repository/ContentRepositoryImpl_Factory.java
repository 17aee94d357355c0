/*
 * Dagger factory that builds ContentRepositoryImpl from eight dependencies: account info, a
 * campaign API, the app database together with content and podcast DAOs, content and podcast
 * factories, and a coroutine dispatcher. The constructor only stores the providers; get resolves
 * all eight in constructor order and hands them to newInstance. The qualifier metadata ties the
 * dispatcher to the IoDispatcher binding, and no scope is recorded, so each get builds a new
 * repository.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.business.factory.ContentFactory;
import de.ralmetra.app.business.factory.PodcastFactory;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ContentDao;
import de.ralmetra.app.persistence.dao.PodcastDao;
import de.ralmetra.app.web.campaign.api.CampaignApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CampaignApi> campaignApiProvider;

  /**
   * Database and the two DAOs come from separate providers, so the repository receives the
   * database object and the DAO instances exactly as their bindings hand them out.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  private final Provider<ContentFactory> factoryProvider;

  private final Provider<PodcastFactory> podcastFactoryProvider;

  /**
   * Resolved from the IoDispatcher-qualified binding recorded in the class metadata.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContentRepositoryImpl_Factory(Provider<AccountInfo> accountInfoProvider, Provider<CampaignApi> campaignApiProvider, Provider<AppDatabase> databaseProvider, Provider<ContentDao> contentDaoProvider, Provider<PodcastDao> podcastDaoProvider, Provider<ContentFactory> factoryProvider, Provider<PodcastFactory> podcastFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.campaignApiProvider = campaignApiProvider;
    this.databaseProvider = databaseProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.podcastDaoProvider = podcastDaoProvider;
    this.factoryProvider = factoryProvider;
    this.podcastFactoryProvider = podcastFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContentRepositoryImpl get() {
    // Eight provider lookups per call, in the order the parameters are declared; any failing
    // lookup propagates its exception before a repository is constructed.
    return newInstance(accountInfoProvider.get(), campaignApiProvider.get(), databaseProvider.get(), contentDaoProvider.get(), podcastDaoProvider.get(), factoryProvider.get(), podcastFactoryProvider.get(), dispatcherProvider.get());
  }

  public static ContentRepositoryImpl_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<CampaignApi> campaignApiProvider, Provider<AppDatabase> databaseProvider, Provider<ContentDao> contentDaoProvider, Provider<PodcastDao> podcastDaoProvider, Provider<ContentFactory> factoryProvider, Provider<PodcastFactory> podcastFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ContentRepositoryImpl_Factory(accountInfoProvider, campaignApiProvider, databaseProvider, contentDaoProvider, podcastDaoProvider, factoryProvider, podcastFactoryProvider, dispatcherProvider);
  }

  /**
   * Arguments are matched purely by position to the ContentRepositoryImpl constructor, so any
   * reordering here must be mirrored there.
   */
  public static ContentRepositoryImpl newInstance(AccountInfo accountInfo, CampaignApi campaignApi, AppDatabase database, ContentDao contentDao, PodcastDao podcastDao, ContentFactory factory, PodcastFactory podcastFactory, CoroutineDispatcher dispatcher) {
    return new ContentRepositoryImpl(accountInfo, campaignApi, database, contentDao, podcastDao, factory, podcastFactory, dispatcher);
  }
}
