/*
 * Injects the remote config repository into a MaintenanceAwareActivity that already exists, by
 * writing the activity's field directly. An injector instance pulls a value from its stored
 * provider on every injectMembers call. The static setter lets a component assign a value it
 * already holds, with no provider involved.
 */
package de.ralmetra.app.android;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class MaintenanceAwareActivity_MembersInjector implements MembersInjector<MaintenanceAwareActivity> {
  // Queried once per injectMembers call and never at construction, so the binding is resolved only
  // when an activity is actually injected.
  private final Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider;

  public MaintenanceAwareActivity_MembersInjector(Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<MaintenanceAwareActivity> create(Provider<RsmFamilyAndFriendsRepository> remoteConfigRepositoryProvider) {
    return new MaintenanceAwareActivity_MembersInjector(remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(MaintenanceAwareActivity instance) {
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.MaintenanceAwareActivity.remoteConfigRepository")
  public static void injectRemoteConfigRepository(MaintenanceAwareActivity instance, RsmFamilyAndFriendsRepository remoteConfigRepository) {
    // The assignment is made from another class, so the activity's field must not be private.
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
