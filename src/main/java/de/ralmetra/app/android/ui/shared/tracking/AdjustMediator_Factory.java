/*
 * Dagger factory that assembles an AdjustMediator from three collaborators: a TrackingController,
 * a KeyValueRepository and a CoroutineScope qualified as the application scope. The constructor
 * stores only providers. get() pulls one value from each provider and hands them to newInstance,
 * which is the only place the AdjustMediator constructor is called. create() is the static way to
 * build the factory itself.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.KeyValueRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AdjustMediator_Factory implements Factory<AdjustMediator> {
  private final Provider<TrackingController> trackingControllerProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  // Per the qualifier metadata, this is the scope bound with the ApplicationScope qualifier, not
  // an arbitrary CoroutineScope.
  private final Provider<CoroutineScope> applicationScopeProvider;

  public AdjustMediator_Factory(Provider<TrackingController> trackingControllerProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AdjustMediator get() {
    // Providers are queried in constructor-argument order, and the values must line up with
    // newInstance's parameters.
    return newInstance(trackingControllerProvider.get(), keyValueRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static AdjustMediator_Factory create(Provider<TrackingController> trackingControllerProvider, Provider<KeyValueRepository> keyValueRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new AdjustMediator_Factory(trackingControllerProvider, keyValueRepositoryProvider, applicationScopeProvider);
  }

  public static AdjustMediator newInstance(TrackingController trackingController, KeyValueRepository keyValueRepository, CoroutineScope applicationScope) {
    return new AdjustMediator(trackingController, keyValueRepository, applicationScope);
  }
}
