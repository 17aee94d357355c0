/*
 * Dagger injector for ProfileBabyworldStatusBaseView that sets its timeProvider from a provider.
 * It also holds static field setters for ProfileEditActivity and ProfileBabyworldStatusPresenter;
 * these are not called from injectMembers here.
 */
package de.ralmetra.app.android.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.TimeProvider;

@DaggerGenerated
public final class ProfileBabyworldStatusBaseView_MembersInjector implements MembersInjector<ProfileBabyworldStatusBaseView> {
  private final Provider<TimeProvider> timeProviderProvider;

  public ProfileBabyworldStatusBaseView_MembersInjector(Provider<TimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  public static MembersInjector<ProfileBabyworldStatusBaseView> create(Provider<TimeProvider> timeProviderProvider) {
    return new ProfileBabyworldStatusBaseView_MembersInjector(timeProviderProvider);
  }

  @Override
  public void injectMembers(ProfileBabyworldStatusBaseView instance) {
    // Only timeProvider is set here; the other static setters below are reached only through a
    // direct call.
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.profile.ProfileBabyworldStatusBaseView.timeProvider")
  public static void injectTimeProvider(ProfileBabyworldStatusBaseView instance, TimeProvider timeProvider) {
    // Writes the field directly, so timeProvider in the view cannot be private.
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.profile.ProfileEditActivity.networkMonitor")
  public static void injectNetworkMonitor(ProfileEditActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.profile.ProfileEditActivity.profileManager")
  public static void injectProfileManager(ProfileEditActivity instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.profile.ProfileEditActivity.profileValidator")
  public static void injectProfileValidator(ProfileEditActivity instance, ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.profile.ProfileBabyworldStatusPresenter.timeProvider")
  public static void injectPresenterTimeProvider(ProfileBabyworldStatusPresenter instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
