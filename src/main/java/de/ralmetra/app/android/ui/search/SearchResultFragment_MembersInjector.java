/*
 * Fills the tracking field of a SearchResultFragment: injectMembers asks the provider for a
 * Tracking and hands it to the static injectTracking, which writes the field directly. create only
 * wraps the provider in a new injector.
 */
package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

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
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  // Asked once per injectMembers call; whether each call receives a shared or a new Tracking
  // depends on how the provider is bound.
  private final Provider<Tracking> trackingProvider;

  public SearchResultFragment_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    injectTracking(instance, trackingProvider.get());
  }

  public static MembersInjector<SearchResultFragment> create(Provider<Tracking> trackingProvider) {
    return new SearchResultFragment_MembersInjector(trackingProvider);
  }

  // Writes the field by direct assignment from this package, so the field must stay visible to
  // this class; the annotation names the field it targets.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.SearchResultFragment.tracking")
  public static void injectTracking(SearchResultFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
