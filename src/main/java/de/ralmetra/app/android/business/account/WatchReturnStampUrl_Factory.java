/*
 * Supplies WatchReturnStampUrl objects from the user profile repository and the family and friends
 * repository. The scope and qualifier metadata are empty, so the binding is unscoped and each get
 * call resolves both providers and builds a new object.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchReturnStampUrl_Factory implements Factory<WatchReturnStampUrl> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * The same repository type is injected into PushManager and MaintenanceAwareActivity; sharing
   * one instance depends on its binding, not on this factory.
   */
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  public WatchReturnStampUrl_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  @Override
  public WatchReturnStampUrl get() {
    // A provider that throws prevents construction; the second provider is not asked if the first
    // fails.
    return newInstance(userProfileRepositoryProvider.get(), familyAndFriendsRepositoryProvider.get());
  }

  public static WatchReturnStampUrl_Factory create(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new WatchReturnStampUrl_Factory(userProfileRepositoryProvider, familyAndFriendsRepositoryProvider);
  }

  /**
   * Calls the constructor directly for callers holding both repositories.
   */
  public static WatchReturnStampUrl newInstance(UserProfileRepository userProfileRepository, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new WatchReturnStampUrl(userProfileRepository, familyAndFriendsRepository);
  }
}
