/*
 * Creates OrderHistoryViewModel instances from a UserProfileRepository and an
 * OrderHistoryRepository, and asks the providers for values only inside get.
 */
package de.ralmetra.app.android.ui.orderhistory;

import de.ralmetra.app.business.repository.OrderHistoryRepository;
import de.ralmetra.app.business.repository.UserProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a OrderHistoryViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  /**
   * Stored unresolved so constructing the factory creates no repositories.
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<OrderHistoryRepository> repositoryProvider;

  public OrderHistoryViewModel_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<OrderHistoryRepository> repositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // Each call resolves the user profile repository before the order history repository and
    // returns a new view model.
    return newInstance(userProfileRepositoryProvider.get(), repositoryProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<OrderHistoryRepository> repositoryProvider) {
    return new OrderHistoryViewModel_Factory(userProfileRepositoryProvider, repositoryProvider);
  }

  public static OrderHistoryViewModel newInstance(UserProfileRepository userProfileRepository, OrderHistoryRepository repository) {
    // Builds the view model from values already in hand, in the order the OrderHistoryViewModel
    // constructor takes them.
    return new OrderHistoryViewModel(userProfileRepository, repository);
  }
}
