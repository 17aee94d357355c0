package de.ralmetra.tracking.console.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingConsoleFragment_MembersInjector implements MembersInjector<TrackingConsoleFragment> {
  @Override
  public void injectMembers(TrackingConsoleFragment instance) {
    injectTimeProvider(instance);
  }

  // Always assigns the shared SystemTimeProvider instance, so every fragment receives the same
  // provider object.
  public static void injectTimeProvider(TrackingConsoleFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
