/*
 * Dagger members injector that fills the three injected fields of ProfileEditActivity. It holds
 * one provider per field, given to the constructor or to the static create factory, and
 * injectMembers pulls a value from each provider and writes it through the matching static inject
 * method. The static methods also let other generated code set one field alone.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.ui.system.World;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProfileEditActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  // Each provider is asked for a value on every injectMembers call, so scoping decides whether
  // instances repeat.
  private final Provider<ProfileValidator> profileValidatorProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<World> worldProvider;

  public ProfileEditActivity_MembersInjector(Provider<ProfileValidator> profileValidatorProvider, Provider<ProfileManager> profileManagerProvider, Provider<World> worldProvider) {
    this.profileValidatorProvider = profileValidatorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.worldProvider = worldProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(Provider<ProfileValidator> profileValidatorProvider, Provider<ProfileManager> profileManagerProvider, Provider<World> worldProvider) {
    return new ProfileEditActivity_MembersInjector(profileValidatorProvider, profileManagerProvider, worldProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // Fields are set in the order validator, manager, world; each get happens just before its own
    // assignment.
    injectProfileValidator(instance, profileValidatorProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectWorld(instance, worldProvider.get());
  }

  // The annotation names the field this method writes, which is assigned directly and so must not
  // be private.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditActivity.profileValidator")
  public static void injectProfileValidator(ProfileEditActivity instance, ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditActivity.profileManager")
  public static void injectProfileManager(ProfileEditActivity instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditActivity.world")
  public static void injectWorld(ProfileEditActivity instance, World world) {
    instance.world = world;
  }
}
