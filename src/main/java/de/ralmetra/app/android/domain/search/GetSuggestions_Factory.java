/*
 * Creates GetSuggestions from a SearchV2Api and a Bloomreach object, both resolved from providers
 * when get() runs. No scope or qualifier applies, so each get() yields a new GetSuggestions. The
 * two providers are called in declaration order, with the search API first.
 */
package de.ralmetra.app.android.domain.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.searchv2.SearchV2Api;
import de.ralmetra.tracking.bloomreach.Bloomreach;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSuggestions_Factory implements Factory<GetSuggestions> {
  private final Provider<SearchV2Api> searchV2ApiProvider;

  private final Provider<Bloomreach> bloomreachProvider;

  public GetSuggestions_Factory(Provider<SearchV2Api> searchV2ApiProvider, Provider<Bloomreach> bloomreachProvider) {
    this.searchV2ApiProvider = searchV2ApiProvider;
    this.bloomreachProvider = bloomreachProvider;
  }

  @Override
  public GetSuggestions get() {
    return newInstance(searchV2ApiProvider.get(), bloomreachProvider.get());
  }

  public static GetSuggestions_Factory create(Provider<SearchV2Api> searchV2ApiProvider, Provider<Bloomreach> bloomreachProvider) {
    return new GetSuggestions_Factory(searchV2ApiProvider, bloomreachProvider);
  }

  /**
   * This can be called directly with ready instances. get() also routes through it, so a change to
   * how GetSuggestions is constructed needs to be made only in this one method.
   */
  public static GetSuggestions newInstance(SearchV2Api searchV2Api, Bloomreach bloomreach) {
    return new GetSuggestions(searchV2Api, bloomreach);
  }
}
