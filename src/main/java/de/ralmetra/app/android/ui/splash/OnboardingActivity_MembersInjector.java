/*
 * Fills OnboardingActivity's tracking field from a Provider. injectMembers fetches one Tracking
 * and assigns it through the static injectTracking.
 */
package de.ralmetra.app.android.ui.splash;

import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OnboardingActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Tracking> trackingProvider;

  public OnboardingActivity_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<Tracking> trackingProvider) {
    return new OnboardingActivity_MembersInjector(trackingProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each call queries the Provider once, so injecting the same activity twice overwrites the
    // field with whatever the Provider then returns.
    injectTracking(instance, trackingProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.splash.OnboardingActivity.tracking")
  public static void injectTracking(OnboardingActivity instance, Tracking tracking) {
    // This is a direct field write, so tracking must be non-private and non-final in
    // OnboardingActivity.
    instance.tracking = tracking;
  }
}
