/*
 * Creates PageViewModel instances for Dagger from four providers: pages repository,
 * SavedStateHandle, adapter and campaign repository. get() resolves each provider and hands the
 * results to newInstance, which calls the constructor. The empty ScopeMetadata marks the binding
 * as unscoped, and get() caches nothing, so each call builds a new view model.
 */
package de.ralmetra.app.feature.pages.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.feature.campaign.CampaignRepository;
import de.ralmetra.app.feature.pages.PagesRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageViewModel_Factory implements Factory<PageViewModel> {
  private final Provider<PagesRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PageViewModelAdapter> adapterProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public PageViewModel_Factory(Provider<PagesRepository> repositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<PageViewModelAdapter> adapterProvider, Provider<CampaignRepository> campaignRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adapterProvider = adapterProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public PageViewModel get() {
    // Providers are resolved in constructor-parameter order, and that order must match
    // newInstance's signature.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get(), adapterProvider.get(), campaignRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static PageViewModel_Factory create(Provider<PagesRepository> repositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<PageViewModelAdapter> adapterProvider, Provider<CampaignRepository> campaignRepositoryProvider) {
    return new PageViewModel_Factory(repositoryProvider, savedStateHandleProvider, adapterProvider, campaignRepositoryProvider);
  }

  /**
   * Static, so it can be called with already-resolved values without a factory instance.
   */
  public static PageViewModel newInstance(PagesRepository repository, SavedStateHandle savedStateHandle, PageViewModelAdapter adapter, CampaignRepository campaignRepository) {
    return new PageViewModel(repository, savedStateHandle, adapter, campaignRepository);
  }
}
