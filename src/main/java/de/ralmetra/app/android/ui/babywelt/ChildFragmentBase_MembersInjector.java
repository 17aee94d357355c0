/*
 * Injects three fields of ChildFragmentBase for Dagger: push manager, remote config repository and
 * time provider. injectMembers resolves each provider and assigns the result through the matching
 * static method. The assignments write the fields directly, so those fields must be reachable from
 * this package. The static methods can also be called one by one, for example to set a single
 * field on an instance.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.TimeProvider;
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
public final class ChildFragmentBase_MembersInjector implements MembersInjector<ChildFragmentBase> {
  // Providers are kept unresolved until injectMembers runs, so a new value is fetched for each
  // injected instance.
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  // Parameter order is the same as in create. The providers are stored as given, with no null
  // check.
  public ChildFragmentBase_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider, Provider<TimeProvider> timeProviderProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(ChildFragmentBase instance) {
    // Assignments run in this order: push manager, then remote config repository, then time
    // provider. If a provider throws, the fields after it stay unset.
    injectPushManager(instance, pushManagerProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static MembersInjector<ChildFragmentBase> create(Provider<PushManager> pushManagerProvider, Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider, Provider<TimeProvider> timeProviderProvider) {
    return new ChildFragmentBase_MembersInjector(pushManagerProvider, remoteConfigRepositoryProvider, timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.ChildFragmentBase.pushManager")
  public static void injectPushManager(ChildFragmentBase instance, PushManager pushManager) {
    // Replaces any value already in the field, so calling injectMembers twice overwrites all three
    // fields.
    instance.pushManager = pushManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.ChildFragmentBase.remoteConfigRepository")
  public static void injectRemoteConfigRepository(ChildFragmentBase instance, RsmFamilyAndFriendsRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.ChildFragmentBase.timeProvider")
  public static void injectTimeProvider(ChildFragmentBase instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
