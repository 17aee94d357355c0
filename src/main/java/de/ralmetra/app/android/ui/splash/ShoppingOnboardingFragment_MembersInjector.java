/*
 * Performs field injection for ShoppingOnboardingFragment, writing an OnboardingController and a
 * Tracking into its controller and tracking fields. injectMembers resolves each provider and
 * delegates to one static setter per field, and those setters can also be used on their own.
 * Tracking here is imported from the shared tracking package.
 */
package de.ralmetra.app.android.ui.splash;

import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ShoppingOnboardingFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShoppingOnboardingFragment_MembersInjector implements MembersInjector<ShoppingOnboardingFragment> {
  private final Provider<OnboardingController> controllerProvider;
  private final Provider<Tracking> trackingProvider;

  public ShoppingOnboardingFragment_MembersInjector(Provider<OnboardingController> controllerProvider, Provider<Tracking> trackingProvider) {
    this.controllerProvider = controllerProvider;
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<ShoppingOnboardingFragment> create(Provider<OnboardingController> controllerProvider, Provider<Tracking> trackingProvider) {
    return new ShoppingOnboardingFragment_MembersInjector(controllerProvider, trackingProvider);
  }

  @Override
  public void injectMembers(ShoppingOnboardingFragment instance) {
    // The static setters assign the fields directly, so the fields must not be private and must be
    // visible from this package.
    injectController(instance, controllerProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.splash.ShoppingOnboardingFragment.controller")
  public static void injectController(ShoppingOnboardingFragment instance, OnboardingController controller) {
    // Replaces any earlier value; calling injectMembers twice overwrites both fields with newly
    // resolved objects.
    instance.controller = controller;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.splash.ShoppingOnboardingFragment.tracking")
  public static void injectTracking(ShoppingOnboardingFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
