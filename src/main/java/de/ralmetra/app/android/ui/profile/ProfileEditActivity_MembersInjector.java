package de.ralmetra.app.android.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.ui.system.World;

@QualifierMetadata
@DaggerGenerated
public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  /**
   * The fields have package access, so this class must stay in the same package as
   * ProfileEditActivity.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditActivity.profileManager")
  public static void injectProfileManager(final ProfileEditActivity instance,
      final ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditActivity.profileValidator")
  public static void injectProfileValidator(final ProfileEditActivity instance,
      final ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditActivity.world")
  public static void injectWorld(final ProfileEditActivity instance, final World world) {
    instance.world = world;
  }
}
