/*
 * Creates SettingsViewModel instances. get pulls a profile manager and a family-and-friends
 * repository from their providers and forwards them to newInstance, which calls the constructor.
 * create only wraps the providers and builds nothing yet.
 */
package de.ralmetra.app.android.ui.settings;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SettingsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<ProfileManager> profileManagerProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(profileManagerProvider.get(), familyAndFriendsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new SettingsViewModel_Factory(profileManagerProvider, familyAndFriendsRepositoryProvider);
  }

  /**
   * Takes ready dependencies, so callers can build a view model without going through the
   * providers.
   */
  public static SettingsViewModel newInstance(ProfileManager profileManager, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new SettingsViewModel(profileManager, familyAndFriendsRepository);
  }
}
