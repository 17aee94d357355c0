package de.ralmetra.app.android.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileEditFragment_MembersInjector implements MembersInjector<ProfileEditFragment> {
  // Each method assigns a field directly, so those fields must stay accessible from this package.
  public static void injectWorld(ProfileEditFragment instance, World world) {
    instance.world = world;
  }

  // Takes no provider argument and always assigns SystemTimeProvider.INSTANCE.
  public static void injectTimeProvider(ProfileEditFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectProfileValidator(ProfileEditFragment instance,
      ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }

  public static void injectProfileManager(ProfileEditFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
