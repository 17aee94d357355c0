/*
 * Builds MoreViewModel instances for Dagger. get asks each of the two providers for one repository
 * and passes both to newInstance, which calls the MoreViewModel constructor. Every get call
 * returns a new view model. The repositories are shared between view models only if their
 * providers return the same object.
 */
package de.ralmetra.app.android.ui.more;

import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a MoreViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<RsmFamilyAndFriendsRepository> repositoryProvider;

  public MoreViewModel_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<RsmFamilyAndFriendsRepository> repositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    // The providers are queried in constructor order, the UserProfileRepository first.
    return newInstance(userProfileRepositoryProvider.get(), repositoryProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<RsmFamilyAndFriendsRepository> repositoryProvider) {
    return new MoreViewModel_Factory(userProfileRepositoryProvider, repositoryProvider);
  }

  /**
   * Because newInstance is static, code that already holds both repositories can build a view
   * model without the factory or its providers.
   */
  public static MoreViewModel newInstance(UserProfileRepository userProfileRepository, RsmFamilyAndFriendsRepository repository) {
    return new MoreViewModel(userProfileRepository, repository);
  }
}
