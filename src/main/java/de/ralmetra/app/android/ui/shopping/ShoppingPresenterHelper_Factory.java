/*
 * Builds ShoppingPresenterHelper for Dagger from a single GetStockInStoreMediator provider. get
 * resolves that provider and constructs a new helper on each call, with nothing cached here.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.ui.product.GetStockInStoreMediator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ShoppingPresenterHelper from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingPresenterHelper_Factory implements Factory<ShoppingPresenterHelper> {
  private final Provider<GetStockInStoreMediator> stockInStoreMediatorProvider;

  public ShoppingPresenterHelper_Factory(Provider<GetStockInStoreMediator> stockInStoreMediatorProvider) {
    this.stockInStoreMediatorProvider = stockInStoreMediatorProvider;
  }

  /**
   * If the mediator provider throws, no helper is built and the exception reaches the caller.
   */
  @Override
  public ShoppingPresenterHelper get() {
    return newInstance(stockInStoreMediatorProvider.get());
  }

  public static ShoppingPresenterHelper_Factory create(Provider<GetStockInStoreMediator> stockInStoreMediatorProvider) {
    return new ShoppingPresenterHelper_Factory(stockInStoreMediatorProvider);
  }

  /**
   * Plain constructor call for callers that already hold a mediator.
   */
  public static ShoppingPresenterHelper newInstance(GetStockInStoreMediator stockInStoreMediator) {
    return new ShoppingPresenterHelper(stockInStoreMediator);
  }
}
