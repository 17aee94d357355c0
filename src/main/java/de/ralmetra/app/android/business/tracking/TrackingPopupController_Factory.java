/*
 * Dagger factory that builds a TrackingPopupController from a single KeyValueRepository provider.
 * create() stores the provider; get() resolves it once per call and passes the repository to
 * newInstance(). Every get() therefore returns a new controller, matching the unscoped empty
 * @ScopeMetadata.
 */
package de.ralmetra.app.android.business.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.KeyValueRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingPopupController_Factory implements Factory<TrackingPopupController> {
  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public TrackingPopupController_Factory(Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public TrackingPopupController get() {
    return newInstance(keyValueRepositoryProvider.get());
  }

  public static TrackingPopupController_Factory create(Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new TrackingPopupController_Factory(keyValueRepositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that already hold one rather than a provider.
   */
  public static TrackingPopupController newInstance(KeyValueRepository keyValueRepository) {
    return new TrackingPopupController(keyValueRepository);
  }
}
