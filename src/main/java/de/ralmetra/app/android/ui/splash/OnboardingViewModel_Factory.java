/*
 * Creates OnboardingViewModel from a ProfileManager, an OnboardingController and a World, each
 * taken from its own Provider when get runs. No scope is recorded, so every get yields a separate
 * view model. How long a view model lives is decided by the ViewModelComponent binding in
 * OnboardingViewModel_HiltModules.
 */
package de.ralmetra.app.android.ui.splash;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.system.World;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a OnboardingViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<OnboardingController> onboardingControllerProvider;
  private final Provider<World> worldProvider;

  public OnboardingViewModel_Factory(Provider<ProfileManager> profileManagerProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<World> worldProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Providers are queried in the constructor's parameter order. The OnboardingController
    // Provider may return a shared controller, since that class is Singleton-scoped.
    return newInstance(profileManagerProvider.get(), onboardingControllerProvider.get(), worldProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<World> worldProvider) {
    return new OnboardingViewModel_Factory(profileManagerProvider, onboardingControllerProvider, worldProvider);
  }

  /**
   * Used by get, and also callable with ready-made dependencies.
   */
  public static OnboardingViewModel newInstance(ProfileManager profileManager, OnboardingController onboardingController, World world) {
    return new OnboardingViewModel(profileManager, onboardingController, world);
  }
}
