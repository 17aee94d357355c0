/*
 * Builds PrivacyController objects from the legals repository, the AdMeController and the
 * key-value store. get resolves the three providers in constructor order and passes the values to
 * newInstance. Asking for a PrivacyController therefore also triggers AdMeController's provider,
 * and through it that controller's five dependencies.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.LegalsRepository;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrivacyController_Factory implements Factory<PrivacyController> {
  private final Provider<LegalsRepository> legalsRepositoryProvider;

  /**
   * Resolving this provider can construct an AdMeController on the spot, along with its own
   * context, scope and API dependencies.
   */
  private final Provider<AdMeController> adMeControllerProvider;

  private final Provider<KeyValueStore> kvsProvider;

  public PrivacyController_Factory(Provider<LegalsRepository> legalsRepositoryProvider, Provider<AdMeController> adMeControllerProvider, Provider<KeyValueStore> kvsProvider) {
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.adMeControllerProvider = adMeControllerProvider;
    this.kvsProvider = kvsProvider;
  }

  @Override
  public PrivacyController get() {
    // Arguments are matched by position; all three types differ, so a mismatch with the
    // constructor fails to compile.
    return newInstance(legalsRepositoryProvider.get(), adMeControllerProvider.get(), kvsProvider.get());
  }

  public static PrivacyController_Factory create(Provider<LegalsRepository> legalsRepositoryProvider, Provider<AdMeController> adMeControllerProvider, Provider<KeyValueStore> kvsProvider) {
    return new PrivacyController_Factory(legalsRepositoryProvider, adMeControllerProvider, kvsProvider);
  }

  /**
   * Lets code that already holds the three values build the controller without providers.
   */
  public static PrivacyController newInstance(LegalsRepository legalsRepository, AdMeController adMeController, KeyValueStore kvs) {
    return new PrivacyController(legalsRepository, adMeController, kvs);
  }
}
