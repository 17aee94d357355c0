/*
 * Dagger factory that builds ProductRepository from a ProductApi, a ProductDao, a World, a
 * coroutine dispatcher and a ProductFactory. The constructor stores the five providers; get
 * resolves them in that order and passes them to newInstance. The dispatcher binding is the one
 * qualified as IoDispatcher, and no scope is recorded, so each get makes a new repository.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.factory.ProductFactory;
import de.ralmetra.app.persistence.dao.ProductDao;
import de.ralmetra.app.web.product.api.ProductApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  /**
   * Named webService here, but it supplies the ProductApi the repository is built with.
   */
  private final Provider<ProductApi> webServiceProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<World> worldProvider;

  /**
   * Bound under the IoDispatcher qualifier recorded in the class metadata.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ProductFactory> productFactoryProvider;

  public ProductRepository_Factory(Provider<ProductApi> webServiceProvider, Provider<ProductDao> productDaoProvider, Provider<World> worldProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ProductFactory> productFactoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.productDaoProvider = productDaoProvider;
    this.worldProvider = worldProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productFactoryProvider = productFactoryProvider;
  }

  @Override
  public ProductRepository get() {
    // Five lookups per call; ProductFactory is resolved last, which may in turn resolve its coupon
    // factory and repository dependencies.
    return newInstance(webServiceProvider.get(), productDaoProvider.get(), worldProvider.get(), dispatcherProvider.get(), productFactoryProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ProductApi> webServiceProvider, Provider<ProductDao> productDaoProvider, Provider<World> worldProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<ProductFactory> productFactoryProvider) {
    return new ProductRepository_Factory(webServiceProvider, productDaoProvider, worldProvider, dispatcherProvider, productFactoryProvider);
  }

  /**
   * Positional constructor call in the same order as the fields.
   */
  public static ProductRepository newInstance(ProductApi webService, ProductDao productDao, World world, CoroutineDispatcher dispatcher, ProductFactory productFactory) {
    return new ProductRepository(webService, productDao, world, dispatcher, productFactory);
  }
}
