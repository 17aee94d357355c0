package de.ralmetra.app.android.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Assigns RegisteredProfileView fields directly, so those fields must stay non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class RegisteredProfileView_MembersInjector implements MembersInjector<RegisteredProfileView> {
  public static void injectProfileManager(RegisteredProfileView instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectWorld(RegisteredProfileView instance, World world) {
    instance.world = world;
  }

  /**
   * Takes no provider: the time source is always the SystemTimeProvider singleton.
   */
  public static void injectTimeProvider(RegisteredProfileView instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
