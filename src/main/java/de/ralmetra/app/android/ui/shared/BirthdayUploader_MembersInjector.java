package de.ralmetra.app.android.ui.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.system.World;

/**
 * Assigns BirthdayUploader's fields directly. Each field must stay non-private and keep the exact
 * name given in its InjectedFieldSignature.
 */
@QualifierMetadata
@DaggerGenerated
public final class BirthdayUploader_MembersInjector implements MembersInjector<BirthdayUploader> {
  /**
   * Only assigns the field and overwrites any earlier value.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.BirthdayUploader.profileManager")
  public static void injectProfileManager(BirthdayUploader instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.BirthdayUploader.world")
  public static void injectWorld(BirthdayUploader instance, World world) {
    instance.world = world;
  }
}
