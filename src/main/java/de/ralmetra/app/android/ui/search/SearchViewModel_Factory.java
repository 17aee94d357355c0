/*
 * Builds SearchViewModel instances for dependency injection: each get asks the provider for a
 * GetSuggestions and passes it to newInstance, which calls the constructor.
 */
package de.ralmetra.app.android.ui.search;

import de.ralmetra.app.android.domain.search.GetSuggestions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SearchViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Queried on every get, so each view model receives whatever the provider returns at that
   * moment.
   */
  private final Provider<GetSuggestions> getSuggestionsProvider;

  public SearchViewModel_Factory(Provider<GetSuggestions> getSuggestionsProvider) {
    this.getSuggestionsProvider = getSuggestionsProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(getSuggestionsProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<GetSuggestions> getSuggestionsProvider) {
    return new SearchViewModel_Factory(getSuggestionsProvider);
  }

  /**
   * Static, so a caller that already holds a GetSuggestions can build the view model without a
   * provider.
   */
  public static SearchViewModel newInstance(GetSuggestions getSuggestions) {
    return new SearchViewModel(getSuggestions);
  }
}
