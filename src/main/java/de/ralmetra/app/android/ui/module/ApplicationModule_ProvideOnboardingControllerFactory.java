/*
 * Creates an OnboardingController from the provided SharedPreferences on every get(). The
 * ApplicationModule reference is stored only so that a null module surfaces as
 * NullPointerException when get() runs.
 */
package de.ralmetra.app.android.ui.module;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.ui.splash.OnboardingController;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideOnboardingControllerFactory implements Factory<OnboardingController> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideOnboardingControllerFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnboardingController get() {
    ApplicationModule module = this.module;
    // SharedPreferences is fetched first, so the provider runs even when the following module
    // check throws.
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    Objects.requireNonNull(module);
    return new OnboardingController(sharedPreferences);
  }
}
