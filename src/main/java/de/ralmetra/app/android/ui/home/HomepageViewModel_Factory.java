/*
 * Dagger factory that builds a HomepageViewModel from four dependencies. The constructor and
 * create store one provider per dependency. get pulls one value from each provider in
 * constructor-argument order and passes them to newInstance, which calls the HomepageViewModel
 * constructor. newInstance can also be called directly with ready-made dependencies, bypassing the
 * providers.
 */
package de.ralmetra.app.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.search.GetSuggestions;
import de.ralmetra.app.feature.campaign.CampaignRepository;
import de.ralmetra.app.feature.pages.PagesRepository;
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter;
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
public final class HomepageViewModel_Factory implements Factory<HomepageViewModel> {
  private final Provider<GetSuggestions> suggestionsUseCaseProvider;

  private final Provider<PagesRepository> repositoryProvider;

  private final Provider<PageViewModelAdapter> adapterProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public HomepageViewModel_Factory(Provider<GetSuggestions> suggestionsUseCaseProvider, Provider<PagesRepository> repositoryProvider, Provider<PageViewModelAdapter> adapterProvider, Provider<CampaignRepository> campaignRepositoryProvider) {
    this.suggestionsUseCaseProvider = suggestionsUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.adapterProvider = adapterProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public HomepageViewModel get() {
    // Each call asks every provider again and returns a new view model, so nothing is cached here.
    return newInstance(suggestionsUseCaseProvider.get(), repositoryProvider.get(), adapterProvider.get(), campaignRepositoryProvider.get());
  }

  // Does no more than the constructor. The providers are only stored until get is called.
  public static HomepageViewModel_Factory create(Provider<GetSuggestions> suggestionsUseCaseProvider, Provider<PagesRepository> repositoryProvider, Provider<PageViewModelAdapter> adapterProvider, Provider<CampaignRepository> campaignRepositoryProvider) {
    return new HomepageViewModel_Factory(suggestionsUseCaseProvider, repositoryProvider, adapterProvider, campaignRepositoryProvider);
  }

  public static HomepageViewModel newInstance(GetSuggestions suggestionsUseCase, PagesRepository repository, PageViewModelAdapter adapter, CampaignRepository campaignRepository) {
    return new HomepageViewModel(suggestionsUseCase, repository, adapter, campaignRepository);
  }
}
