/*
 * get resolves each of the three providers on every call and hands the values to newInstance, so
 * each call yields a new ProfileViewModel. The constructor and create only store the providers and
 * resolve nothing. newInstance can also build the view model straight from values that are already
 * in hand.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.business.repository.UserProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ProfileViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Held unresolved; a scoped binding may return the same instance on each get, and an unscoped
   * one a new instance.
   */
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public ProfileViewModel_Factory(Provider<ProfileManager> profileManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The order profile manager, account manager, repository matches the constructor's parameters.
    return newInstance(profileManagerProvider.get(), accountManagerProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; the factory only keeps references to the providers.
   */
  public static ProfileViewModel_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ProfileViewModel_Factory(profileManagerProvider, accountManagerProvider, userProfileRepositoryProvider);
  }

  /**
   * Builds directly from ready values and bypasses the providers.
   */
  public static ProfileViewModel newInstance(ProfileManager profileManager, AccountManager accountManager, UserProfileRepository userProfileRepository) {
    return new ProfileViewModel(profileManager, accountManager, userProfileRepository);
  }
}
