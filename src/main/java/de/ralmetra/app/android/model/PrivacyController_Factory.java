/*
 * Lets Dagger construct a PrivacyController from a LegalsRepository, an AdMeController, a
 * key-value repository and a time provider. The first two are the types the factories above
 * construct. Resolving one PrivacyController can therefore trigger their construction through the
 * providers passed in here.
 */
package de.ralmetra.app.android.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;

import javax.inject.Provider;

@DaggerGenerated
public final class PrivacyController_Factory implements Factory<PrivacyController> {
  private final Provider<LegalsRepository> legalsRepositoryProvider;

  private final Provider<AdMeController> adMeControllerProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  public PrivacyController_Factory(Provider<LegalsRepository> legalsRepositoryProvider,
      Provider<AdMeController> adMeControllerProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<TimeProvider> timeProvider) {
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.adMeControllerProvider = adMeControllerProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PrivacyController get() {
    // The four provider lookups happen on every call, in argument order, and the controller itself
    // is always newly created.
    return new PrivacyController(legalsRepositoryProvider.get(), adMeControllerProvider.get(), keyValueRepositoryProvider.get(), timeProvider.get());
  }
}
