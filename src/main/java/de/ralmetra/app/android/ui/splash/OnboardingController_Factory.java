/*
 * Builds OnboardingController from a SharedPreferences Provider and an IsAppetize Provider. The
 * Singleton scope recorded in the metadata is applied by the component that wraps this factory.
 * The factory itself creates a new controller on every get, passing both values to newInstance.
 */
package de.ralmetra.app.android.ui.splash;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.util.IsAppetize;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a OnboardingController from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingController_Factory implements Factory<OnboardingController> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<IsAppetize> isAppetizeProvider;

  public OnboardingController_Factory(Provider<SharedPreferences> preferencesProvider, Provider<IsAppetize> isAppetizeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.isAppetizeProvider = isAppetizeProvider;
  }

  @Override
  public OnboardingController get() {
    // Both Providers are queried on each call, in constructor order.
    return newInstance(preferencesProvider.get(), isAppetizeProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get is called.
   */
  public static OnboardingController_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<IsAppetize> isAppetizeProvider) {
    return new OnboardingController_Factory(preferencesProvider, isAppetizeProvider);
  }

  /**
   * Takes the two dependencies directly and calls the constructor, without going through any
   * Provider.
   */
  public static OnboardingController newInstance(SharedPreferences preferences, IsAppetize isAppetize) {
    return new OnboardingController(preferences, isAppetize);
  }
}
