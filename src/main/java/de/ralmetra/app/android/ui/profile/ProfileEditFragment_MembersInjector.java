/*
 * Injects four fields into ProfileEditFragment from providers given at construction. injectMembers
 * asks each provider for one value and passes it to a static setter that assigns the field
 * directly; the static setters let generated component code set a field from a value it already
 * holds.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.account.ProfileValidator;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.TimeProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProfileEditFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileEditFragment_MembersInjector implements MembersInjector<ProfileEditFragment> {
  // Provider fields are fixed at construction; each injectMembers call reads all four again.
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<ProfileValidator> profileValidatorProvider;
  private final Provider<World> worldProvider;
  private final Provider<TimeProvider> timeProviderProvider;

  public ProfileEditFragment_MembersInjector(Provider<ProfileManager> profileManagerProvider, Provider<ProfileValidator> profileValidatorProvider, Provider<World> worldProvider, Provider<TimeProvider> timeProviderProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.profileValidatorProvider = profileValidatorProvider;
    this.worldProvider = worldProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  // The static entry point used by component code; it does the same as the constructor.
  public static MembersInjector<ProfileEditFragment> create(Provider<ProfileManager> profileManagerProvider, Provider<ProfileValidator> profileValidatorProvider, Provider<World> worldProvider, Provider<TimeProvider> timeProviderProvider) {
    return new ProfileEditFragment_MembersInjector(profileManagerProvider, profileValidatorProvider, worldProvider, timeProviderProvider);
  }

  // Fields are set in order: profile manager, validator, world, then time provider; a provider
  // that throws leaves the later fields unset.
  @Override
  public void injectMembers(ProfileEditFragment instance) {
    // Each get() happens just before its field is set, so providers are called in this same order.
    injectProfileManager(instance, profileManagerProvider.get());
    injectProfileValidator(instance, profileValidatorProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  // The annotation names the field each setter writes, in fully qualified form.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditFragment.profileManager")
  public static void injectProfileManager(ProfileEditFragment instance, ProfileManager profileManager) {
    // Direct writes like this one require the target fields to be non-private.
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditFragment.profileValidator")
  public static void injectProfileValidator(ProfileEditFragment instance, ProfileValidator profileValidator) {
    instance.profileValidator = profileValidator;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditFragment.world")
  public static void injectWorld(ProfileEditFragment instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.ProfileEditFragment.timeProvider")
  public static void injectTimeProvider(ProfileEditFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
