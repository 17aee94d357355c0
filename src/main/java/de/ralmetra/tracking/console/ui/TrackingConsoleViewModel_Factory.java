/*
 * Creates TrackingConsoleViewModel instances for Hilt's ViewModel map by passing the
 * RealtimeTrackingConsole from its provider into the constructor.
 */
package de.ralmetra.tracking.console.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.console.RealtimeTrackingConsole;
import javax.inject.Provider;

/**
 * No scope is recorded, so each get() builds a new view model, while the console it receives comes
 * from a binding recorded as a singleton.
 */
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
public final class TrackingConsoleViewModel_Factory implements Factory<TrackingConsoleViewModel> {
  private final Provider<RealtimeTrackingConsole> consoleProvider;

  public TrackingConsoleViewModel_Factory(Provider<RealtimeTrackingConsole> consoleProvider) {
    this.consoleProvider = consoleProvider;
  }

  @Override
  public TrackingConsoleViewModel get() {
    return newInstance(consoleProvider.get());
  }

  public static TrackingConsoleViewModel_Factory create(Provider<RealtimeTrackingConsole> consoleProvider) {
    return new TrackingConsoleViewModel_Factory(consoleProvider);
  }

  // This method is static, so the view model can be built from a console already at hand without a
  // provider.
  public static TrackingConsoleViewModel newInstance(RealtimeTrackingConsole console) {
    return new TrackingConsoleViewModel(console);
  }
}
