/*
 * Produces FirebaseAnalyticsMediator instances from a TrackingController and the
 * ApplicationScope-qualified CoroutineScope. get() resolves both providers and passes them to
 * newInstance, the single place where the constructor runs. create() builds the factory from the
 * two providers.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a FirebaseAnalyticsMediator from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
public final class FirebaseAnalyticsMediator_Factory implements Factory<FirebaseAnalyticsMediator> {
  private final Provider<TrackingController> trackingControllerProvider;
  /**
   * Must be the ApplicationScope-qualified scope named in the qualifier metadata.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public FirebaseAnalyticsMediator_Factory(Provider<TrackingController> trackingControllerProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public FirebaseAnalyticsMediator get() {
    // The controller is resolved before the scope, matching the constructor's parameter order.
    return newInstance(trackingControllerProvider.get(), applicationScopeProvider.get());
  }

  public static FirebaseAnalyticsMediator_Factory create(Provider<TrackingController> trackingControllerProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new FirebaseAnalyticsMediator_Factory(trackingControllerProvider, applicationScopeProvider);
  }

  /**
   * Static, so callers with ready-made dependencies can build the mediator without any providers.
   */
  public static FirebaseAnalyticsMediator newInstance(TrackingController trackingController, CoroutineScope applicationScope) {
    return new FirebaseAnalyticsMediator(trackingController, applicationScope);
  }
}
