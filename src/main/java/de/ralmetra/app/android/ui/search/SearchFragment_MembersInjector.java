/*
 * Fills the one injected field of a SearchFragment, its tracking object. injectMembers gets the
 * value from the stored Provider at call time, and injectTracking assigns it to the fragment's
 * field, which must be reachable from this package. injectTracking can also be called directly to
 * set the field without the Provider.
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
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Tracking> trackingProvider;

  public SearchFragment_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectTracking(instance, trackingProvider.get());
  }

  public static MembersInjector<SearchFragment> create(Provider<Tracking> trackingProvider) {
    return new SearchFragment_MembersInjector(trackingProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.SearchFragment.tracking")
  public static void injectTracking(SearchFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
