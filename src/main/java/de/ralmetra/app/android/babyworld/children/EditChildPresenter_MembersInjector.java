/*
 * Fills EditChildPresenter's package-private profileManager field. injectMembers asks the Provider
 * for a value on each call, while the static injectProfileManager assigns a given manager
 * directly. create and the constructor only keep the provider, so nothing is fetched until
 * injection.
 */
package de.ralmetra.app.android.babyworld.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.account.ProfileManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditChildPresenter_MembersInjector implements MembersInjector<EditChildPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  public EditChildPresenter_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<EditChildPresenter> create(Provider<ProfileManager> profileManagerProvider) {
    return new EditChildPresenter_MembersInjector(profileManagerProvider);
  }

  @Override
  public void injectMembers(EditChildPresenter instance) {
    injectProfileManager(instance, profileManagerProvider.get());
  }

  public static void injectProfileManager(EditChildPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
