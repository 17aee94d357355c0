/*
 * Fills the world, profileManager and timeProvider fields of a RegisteredProfileView from three
 * Providers. injectMembers resolves one value from each provider per call and assigns them in that
 * order through the static setters, which can also set a single field alone. The constructor and
 * create only keep the providers.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.TimeProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of RegisteredProfileView.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RegisteredProfileView_MembersInjector implements MembersInjector<RegisteredProfileView> {
  // Resolved only when injectMembers runs; whether get returns a shared or a new instance depends
  // on the binding's scope.
  private final Provider<World> worldProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<TimeProvider> timeProviderProvider;

  public RegisteredProfileView_MembersInjector(Provider<World> worldProvider, Provider<ProfileManager> profileManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    this.worldProvider = worldProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  public static MembersInjector<RegisteredProfileView> create(Provider<World> worldProvider, Provider<ProfileManager> profileManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    return new RegisteredProfileView_MembersInjector(worldProvider, profileManagerProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(RegisteredProfileView instance) {
    // Each call resolves the providers again, so injecting the same view twice reads all three
    // bindings anew.
    injectWorld(instance, worldProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.RegisteredProfileView.world")
  public static void injectWorld(RegisteredProfileView instance, World world) {
    // The direct field writes need world, profileManager and timeProvider to be non-private in
    // RegisteredProfileView and to keep the names given in the InjectedFieldSignature strings.
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.RegisteredProfileView.profileManager")
  public static void injectProfileManager(RegisteredProfileView instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.RegisteredProfileView.timeProvider")
  public static void injectTimeProvider(RegisteredProfileView instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
