/*
 * Supplies WatchProducts instances for Dagger from four providers: product search, the
 * shopping-list repository, the product-overview factory and the coupon repository. create() wraps
 * the four providers in a new factory. get() resolves each provider and hands the values to
 * newInstance, which passes them unchanged and in the same order to the WatchProducts constructor.
 * The annotations record no scope and no qualifiers, so all four providers are unqualified.
 */
package de.ralmetra.app.business.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.shopping.ShoppingListRepository;
import de.ralmetra.app.android.domain.search.SearchForProducts;
import de.ralmetra.app.business.factory.ProductOverviewFactoryImpl;
import de.ralmetra.app.business.repository.CouponRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchProducts_Factory implements Factory<WatchProducts> {
  private final Provider<SearchForProducts> searchForProductsProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ProductOverviewFactoryImpl> productOverviewFactoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  public WatchProducts_Factory(Provider<SearchForProducts> searchForProductsProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<ProductOverviewFactoryImpl> productOverviewFactoryProvider, Provider<CouponRepository> couponRepositoryProvider) {
    this.searchForProductsProvider = searchForProductsProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.productOverviewFactoryProvider = productOverviewFactoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public WatchProducts get() {
    // Every call resolves all four providers again, so a new WatchProducts is built each time.
    // Whether the dependencies themselves are shared depends on the providers passed in.
    return newInstance(searchForProductsProvider.get(), shoppingListRepositoryProvider.get(), productOverviewFactoryProvider.get(), couponRepositoryProvider.get());
  }

  public static WatchProducts_Factory create(Provider<SearchForProducts> searchForProductsProvider, Provider<ShoppingListRepository> shoppingListRepositoryProvider, Provider<ProductOverviewFactoryImpl> productOverviewFactoryProvider, Provider<CouponRepository> couponRepositoryProvider) {
    return new WatchProducts_Factory(searchForProductsProvider, shoppingListRepositoryProvider, productOverviewFactoryProvider, couponRepositoryProvider);
  }

  /**
   * The argument order must match the WatchProducts constructor: search, shopping list, overview
   * factory, coupons.
   */
  public static WatchProducts newInstance(SearchForProducts searchForProducts, ShoppingListRepository shoppingListRepository, ProductOverviewFactoryImpl productOverviewFactory, CouponRepository couponRepository) {
    return new WatchProducts(searchForProducts, shoppingListRepository, productOverviewFactory, couponRepository);
  }
}
