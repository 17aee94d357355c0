/*
 * A Dagger member injector that supplies a RegistrationPasswordView with its RegistrationManager
 * and FallbackLoader. injectMembers fetches one value from each provider at call time and assigns
 * it through the matching static inject method. Those static methods can also be called on their
 * own to set a single field.
 */
package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.RegistrationManager;
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader;
import javax.inject.Provider;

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
public final class RegistrationPasswordView_MembersInjector implements MembersInjector<RegistrationPasswordView> {
  private final Provider<RegistrationManager> registrationManagerProvider;

  private final Provider<FallbackLoader> fallbackLoaderProvider;

  public RegistrationPasswordView_MembersInjector(Provider<RegistrationManager> registrationManagerProvider, Provider<FallbackLoader> fallbackLoaderProvider) {
    this.registrationManagerProvider = registrationManagerProvider;
    this.fallbackLoaderProvider = fallbackLoaderProvider;
  }

  @Override
  public void injectMembers(RegistrationPasswordView instance) {
    // The manager is injected before the loader; if the first provider's get throws, the loader
    // field stays unset.
    injectRegistrationManager(instance, registrationManagerProvider.get());
    injectFallbackLoader(instance, fallbackLoaderProvider.get());
  }

  // create only stores the two providers, and nothing is resolved until injectMembers runs.
  public static MembersInjector<RegistrationPasswordView> create(Provider<RegistrationManager> registrationManagerProvider, Provider<FallbackLoader> fallbackLoaderProvider) {
    return new RegistrationPasswordView_MembersInjector(registrationManagerProvider, fallbackLoaderProvider);
  }

  // The field is written directly, so it must stay non-private in RegistrationPasswordView; the
  // annotation names that field by its full path.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.RegistrationPasswordView.registrationManager")
  public static void injectRegistrationManager(RegistrationPasswordView instance, RegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }
  // Same as for the manager: a direct write to the fallbackLoader field, identified by its full
  // name.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.account.RegistrationPasswordView.fallbackLoader")
  public static void injectFallbackLoader(RegistrationPasswordView instance, FallbackLoader fallbackLoader) {
    instance.fallbackLoader = fallbackLoader;
  }
}
