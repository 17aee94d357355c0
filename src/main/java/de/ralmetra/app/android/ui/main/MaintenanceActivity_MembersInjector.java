/*
 * Sets MaintenanceActivity's single injected field: injectMembers() takes one
 * RsmFamilyAndFriendsRepository from the provider and passes it to injectRemoteConfig(), which
 * assigns remoteConfig directly.
 */
package de.ralmetra.app.android.ui.main;

import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of MaintenanceActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<RsmFamilyAndFriendsRepository> remoteConfigProvider;

  public MaintenanceActivity_MembersInjector(Provider<RsmFamilyAndFriendsRepository> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MaintenanceActivity> create(Provider<RsmFamilyAndFriendsRepository> remoteConfigProvider) {
    return new MaintenanceActivity_MembersInjector(remoteConfigProvider);
  }

  // Calls get() on the provider each time, so repeated injection may put in another repository,
  // depending on the binding.
  @Override
  public void injectMembers(MaintenanceActivity instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  // Static, so a caller can set the field without a provider; the field must be visible to this
  // package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.main.MaintenanceActivity.remoteConfig")
  public static void injectRemoteConfig(MaintenanceActivity instance, RsmFamilyAndFriendsRepository remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
