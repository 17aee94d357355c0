/*
 * Fills the timeProvider field of a TrackingConsoleFragment with a SystemTimeProvider taken from
 * its provider on every injectMembers call.
 */
package de.ralmetra.tracking.console.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingConsoleFragment_MembersInjector implements MembersInjector<TrackingConsoleFragment> {
  private final Provider<SystemTimeProvider> timeProvider;

  public TrackingConsoleFragment_MembersInjector(Provider<SystemTimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  // Each call returns a new injector that holds the given provider; no instance is shared.
  public static MembersInjector<TrackingConsoleFragment> create(Provider<SystemTimeProvider> timeProvider) {
    return new TrackingConsoleFragment_MembersInjector(timeProvider);
  }

  @Override
  public void injectMembers(TrackingConsoleFragment instance) {
    // The provider is queried on every injection, so a repeat injection writes whatever it returns
    // at that time.
    injectTimeProvider(instance, timeProvider.get());
  }

  // The annotation names the target field. injectTimeProvider assigns it directly, so the field
  // must stay accessible from this package and must not be private.
  @InjectedFieldSignature("de.ralmetra.tracking.console.ui.TrackingConsoleFragment.timeProvider")
  public static void injectTimeProvider(TrackingConsoleFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
