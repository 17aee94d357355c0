/*
 * Supplies ProfileDeeplink instances for Dagger from a ProfileManager and a Tracking dependency.
 * The constructor and create only store the two providers. get() resolves both, profile manager
 * first, and hands them to newInstance, which returns a new ProfileDeeplink on each call.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ProfileDeeplink from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDeeplink_Factory implements Factory<ProfileDeeplink> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<Tracking> trackingProvider;

  /**
   * No provider is invoked here, so building the factory never triggers creation of the profile
   * manager or tracking.
   */
  public ProfileDeeplink_Factory(Provider<ProfileManager> profileManagerProvider, Provider<Tracking> trackingProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ProfileDeeplink get() {
    return newInstance(profileManagerProvider.get(), trackingProvider.get());
  }

  public static ProfileDeeplink_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<Tracking> trackingProvider) {
    return new ProfileDeeplink_Factory(profileManagerProvider, trackingProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the deeplink without providers.
   */
  public static ProfileDeeplink newInstance(ProfileManager profileManager, Tracking tracking) {
    return new ProfileDeeplink(profileManager, tracking);
  }
}
