/*
 * Fills ChildPresenter's profileManager field from a provider. It does so on an existing instance
 * through injectMembers, or directly through the static injectProfileManager, which
 * ChildPresenter_Factory also uses.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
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
public final class ChildPresenter_MembersInjector implements MembersInjector<ChildPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  public ChildPresenter_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  // Asks the provider again on every call.
  @Override
  public void injectMembers(ChildPresenter instance) {
    injectProfileManager(instance, profileManagerProvider.get());
  }

  public static MembersInjector<ChildPresenter> create(Provider<ProfileManager> profileManagerProvider) {
    return new ChildPresenter_MembersInjector(profileManagerProvider);
  }

  // Plain field assignment with no null check, so a null manager is stored as it is.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.ChildPresenter.profileManager")
  public static void injectProfileManager(ChildPresenter instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
