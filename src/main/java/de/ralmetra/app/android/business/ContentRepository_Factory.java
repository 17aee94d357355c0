/*
 * Dagger factory for ContentRepository. It holds one provider per constructor argument, and on get
 * it pulls a value from each and passes them in the constructor's order. The scope metadata names
 * javax.inject.Singleton, but the factory keeps no instance of its own: each get call creates a
 * new repository.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMappingStorage;
import de.ralmetra.app.android.business.persistence.content.ContentStorage;
import de.ralmetra.app.android.business.persistence.content.PodcastStorage;
import de.ralmetra.app.android.web.campaign.CampaignWebService;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  // Providers are only stored at construction. Each dependency is fetched only when get runs, and
  // fetched again on every later call.
  private final Provider<ContentStorage> contentStorageProvider;

  private final Provider<ContentCategoryMappingStorage> categoryMappingStorageProvider;

  private final Provider<PodcastStorage> podcastStorageProvider;

  private final Provider<CampaignWebService> campaignWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public ContentRepository_Factory(Provider<ContentStorage> contentStorageProvider, Provider<ContentCategoryMappingStorage> categoryMappingStorageProvider, Provider<PodcastStorage> podcastStorageProvider, Provider<CampaignWebService> campaignWebServiceProvider, Provider<AccountInfo> accountInfoProvider) {
    this.contentStorageProvider = contentStorageProvider;
    this.categoryMappingStorageProvider = categoryMappingStorageProvider;
    this.podcastStorageProvider = podcastStorageProvider;
    this.campaignWebServiceProvider = campaignWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ContentRepository get() {
    // The provider calls run in argument order: content storage, mapping storage, podcast storage,
    // web service, then account info.
    return newInstance(contentStorageProvider.get(), categoryMappingStorageProvider.get(), podcastStorageProvider.get(), campaignWebServiceProvider.get(), accountInfoProvider.get());
  }

  // create is equivalent to the constructor and only wraps new.
  public static ContentRepository_Factory create(Provider<ContentStorage> contentStorageProvider, Provider<ContentCategoryMappingStorage> categoryMappingStorageProvider, Provider<PodcastStorage> podcastStorageProvider, Provider<CampaignWebService> campaignWebServiceProvider, Provider<AccountInfo> accountInfoProvider) {
    return new ContentRepository_Factory(contentStorageProvider, categoryMappingStorageProvider, podcastStorageProvider, campaignWebServiceProvider, accountInfoProvider);
  }

  // Calls the repository constructor directly with ready values, bypassing the providers.
  public static ContentRepository newInstance(ContentStorage contentStorage, ContentCategoryMappingStorage categoryMappingStorage, PodcastStorage podcastStorage, CampaignWebService campaignWebService, AccountInfo accountInfo) {
    return new ContentRepository(contentStorage, categoryMappingStorage, podcastStorage, campaignWebService, accountInfo);
  }
}
