/*
 * Assembles a TrackingController from a KeyValueRepository, a Tracking and the
 * ApplicationScope-qualified CoroutineScope. The factory stores only providers. get() resolves all
 * three in constructor order and delegates to newInstance. create() is the static way to obtain
 * the factory. The mediator factories in this package take a TrackingController in their
 * constructors, so they need this binding.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import de.ralmetra.app.android.business.KeyValueRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a TrackingController from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
public final class TrackingController_Factory implements Factory<TrackingController> {
  private final Provider<KeyValueRepository> keyValueRepositoryProvider;
  private final Provider<Tracking> trackingProvider;
  /**
   * Only the scope carries a qualifier; the repository and Tracking are unqualified bindings.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public TrackingController_Factory(Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<Tracking> trackingProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.trackingProvider = trackingProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public TrackingController get() {
    // All three dependencies are resolved again on every call, in the order newInstance expects
    // them.
    return newInstance(keyValueRepositoryProvider.get(), trackingProvider.get(), applicationScopeProvider.get());
  }

  public static TrackingController_Factory create(Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<Tracking> trackingProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new TrackingController_Factory(keyValueRepositoryProvider, trackingProvider, applicationScopeProvider);
  }

  public static TrackingController newInstance(KeyValueRepository keyValueRepository, Tracking tracking, CoroutineScope applicationScope) {
    return new TrackingController(keyValueRepository, tracking, applicationScope);
  }
}
