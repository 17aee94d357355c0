/*
 * Creates a ProductReviewsViewModel from a repository provider and a SavedStateHandle provider.
 * get resolves both providers on every call and passes the results to newInstance, which can also
 * be called on its own.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.lifecycle.SavedStateHandle;
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ProductReviewsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewsViewModel_Factory implements Factory<ProductReviewsViewModel> {
  private final Provider<ProductReviewsRepositoryImpl> implProvider;
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProductReviewsViewModel_Factory(Provider<ProductReviewsRepositoryImpl> implProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.implProvider = implProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductReviewsViewModel get() {
    // The repository is fetched before the handle; nothing is cached here, so every call returns a
    // new view model.
    return newInstance(implProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductReviewsViewModel_Factory create(Provider<ProductReviewsRepositoryImpl> implProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductReviewsViewModel_Factory(implProvider, savedStateHandleProvider);
  }

  /**
   * The direct constructor call that get goes through, with the arguments in constructor order.
   */
  public static ProductReviewsViewModel newInstance(ProductReviewsRepositoryImpl impl, SavedStateHandle savedStateHandle) {
    return new ProductReviewsViewModel(impl, savedStateHandle);
  }
}
