/*
 * Creates OrderHistoryParcelsViewModel instances from an OrderHistoryRepository and a
 * SavedStateHandle, resolving both providers only when get is called.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.business.repository.OrderHistoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a OrderHistoryParcelsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryParcelsViewModel_Factory implements Factory<OrderHistoryParcelsViewModel> {
  /**
   * Kept unresolved so building the factory creates neither dependency.
   */
  private final Provider<OrderHistoryRepository> repositoryProvider;
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public OrderHistoryParcelsViewModel_Factory(Provider<OrderHistoryRepository> repositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OrderHistoryParcelsViewModel get() {
    // Every call asks each provider once, the repository first, and returns a new view model.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static OrderHistoryParcelsViewModel_Factory create(Provider<OrderHistoryRepository> repositoryProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OrderHistoryParcelsViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers; argument order matches the
   * OrderHistoryParcelsViewModel constructor.
   */
  public static OrderHistoryParcelsViewModel newInstance(OrderHistoryRepository repository, SavedStateHandle savedStateHandle) {
    return new OrderHistoryParcelsViewModel(repository, savedStateHandle);
  }
}
