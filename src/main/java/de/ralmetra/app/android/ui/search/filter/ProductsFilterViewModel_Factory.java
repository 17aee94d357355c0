/*
 * Creates ProductsFilterViewModel instances for the dependency graph. get() pulls a
 * SearchForProducts and a PriceInfoFactory from its two providers and passes them to the view
 * model's constructor through newInstance().
 */
package de.ralmetra.app.android.ui.search.filter;

import de.ralmetra.app.android.domain.product.PriceInfoFactory;
import de.ralmetra.app.android.domain.search.SearchForProducts;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ProductsFilterViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsFilterViewModel_Factory implements Factory<ProductsFilterViewModel> {
  private final Provider<SearchForProducts> searchForProductsProvider;
  private final Provider<PriceInfoFactory> priceInfoFactoryProvider;

  public ProductsFilterViewModel_Factory(Provider<SearchForProducts> searchForProductsProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider) {
    this.searchForProductsProvider = searchForProductsProvider;
    this.priceInfoFactoryProvider = priceInfoFactoryProvider;
  }

  /**
   * Queries both providers on every call and returns a new view model each time; the providers'
   * own scopes decide whether the dependencies are shared.
   */
  @Override
  public ProductsFilterViewModel get() {
    return newInstance(searchForProductsProvider.get(), priceInfoFactoryProvider.get());
  }

  public static ProductsFilterViewModel_Factory create(Provider<SearchForProducts> searchForProductsProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider) {
    return new ProductsFilterViewModel_Factory(searchForProductsProvider, priceInfoFactoryProvider);
  }

  /**
   * Static path that skips the providers, for a caller that already holds both dependencies.
   */
  public static ProductsFilterViewModel newInstance(SearchForProducts searchForProducts, PriceInfoFactory priceInfoFactory) {
    return new ProductsFilterViewModel(searchForProducts, priceInfoFactory);
  }
}
