/*
 * Constructs RealtimeTrackingConsole directly through its constructor. It passes in the Tracking
 * instance and a CoroutineScope, both taken from providers each time get() runs.
 */
package de.ralmetra.tracking.console;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory used when RealtimeTrackingConsole is injected. The class is a singleton, so the
 * component caches the one instance this builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealtimeTrackingConsole_Factory implements Factory<RealtimeTrackingConsole> {
  private final Provider<Tracking> trackingProvider;

  // This provider supplies the CoroutineScope bound under the ApplicationScope qualifier, not an
  // unqualified scope.
  private final Provider<CoroutineScope> scopeProvider;

  public RealtimeTrackingConsole_Factory(Provider<Tracking> trackingProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.trackingProvider = trackingProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RealtimeTrackingConsole get() {
    // Tracking is resolved before the scope, in constructor order.
    return newInstance(trackingProvider.get(), scopeProvider.get());
  }

  // Each call returns a new factory that holds the given providers. The singleton caching happens
  // in the component, not here.
  public static RealtimeTrackingConsole_Factory create(Provider<Tracking> trackingProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new RealtimeTrackingConsole_Factory(trackingProvider, scopeProvider);
  }

  // This method is static, so callers already holding a Tracking and a scope can build the console
  // without providers.
  public static RealtimeTrackingConsole newInstance(Tracking tracking, CoroutineScope scope) {
    return new RealtimeTrackingConsole(tracking, scope);
  }
}
