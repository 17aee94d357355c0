/*
 * Fills the profileManager and world fields of a BirthdayUploader from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers pulls one value from each and
 * hands it to the matching static setter, which other code can also call directly.
 */
package de.ralmetra.app.android.ui.shared;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.system.World;

@QualifierMetadata
@DaggerGenerated
public final class BirthdayUploader_MembersInjector implements MembersInjector<BirthdayUploader> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<World> worldProvider;

  public BirthdayUploader_MembersInjector(Provider<ProfileManager> profileManagerProvider, Provider<World> worldProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.worldProvider = worldProvider;
  }

  public static MembersInjector<BirthdayUploader> create(Provider<ProfileManager> profileManagerProvider, Provider<World> worldProvider) {
    return new BirthdayUploader_MembersInjector(profileManagerProvider, worldProvider);
  }

  @Override
  public void injectMembers(BirthdayUploader instance) {
    // Values are fetched at injection time, so each instance receives what the provider returns
    // then; profileManager is set before world, and a throwing provider leaves world unset.
    injectProfileManager(instance, profileManagerProvider.get());
    injectWorld(instance, worldProvider.get());
  }

  /**
   * The annotation names the target field; the setter writes it directly with no null check.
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
