/*
 * Creates an OnboardingController around the shared preferences obtained from the single provider,
 * building a fresh controller on every get() call.
 */
package de.ralmetra.app.android.core.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.splash.OnboardingController;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideOnboardingControllerFactory implements Factory<OnboardingController> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideOnboardingControllerFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingController get() {
    // The preferences are handed over under the local name sessionStore; the module check that
    // follows throws NullPointerException if the module is null.
    SharedPreferences sessionStore = preferencesProvider.get();
    Objects.requireNonNull(module);
    return new OnboardingController(sessionStore);
  }
}
