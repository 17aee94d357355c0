package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

/**
 * Only tracking is injected. The static setter writes the field directly, so it must stay
 * non-private, and a null provider fails only inside injectMembers.
 */
@DaggerGenerated
@QualifierMetadata
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  @Override
  public void injectMembers(SearchFragment instance) {
    injectTracking(instance, tracking.get());
  }

  private final Provider<Tracking> tracking;

  public SearchFragment_MembersInjector(Provider<Tracking> tracking) {
    this.tracking = tracking;
  }

  public static void injectTracking(SearchFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
