package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<Tracking> trackingProvider;

  public SearchResultFragment_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    injectTracking(instance, trackingProvider.get());
  }

  /**
   * Writes the field directly, so tracking must stay visible within this package.
   */
  public static void injectTracking(SearchResultFragment fragment, Tracking tracking) {
    fragment.tracking = tracking;
  }
}
