/*
 * Builds GetProduct objects for dependency injection. It holds providers for the product
 * repository, the shopping-maintenance check and World; each get() asks every provider for a value
 * and hands the three to newInstance, which calls the GetProduct constructor.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.repository.ProductRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetProduct_Factory implements Factory<GetProduct> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider;

  private final Provider<World> worldProvider;

  public GetProduct_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider, Provider<World> worldProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.isShoppingMaintenanceActiveProvider = isShoppingMaintenanceActiveProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public GetProduct get() {
    // Providers are queried on every call and nothing is cached here, so whether GetProduct or its
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(productRepositoryProvider.get(), isShoppingMaintenanceActiveProvider.get(), worldProvider.get());
  }

  // Only stores the providers and calls none of them, so no dependency is resolved until get()
  // runs.
  public static GetProduct_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider, Provider<World> worldProvider) {
    return new GetProduct_Factory(productRepositoryProvider, isShoppingMaintenanceActiveProvider, worldProvider);
  }

  // Builds from dependencies already at hand, without any provider; the argument order must match
  // GetProduct's constructor.
  public static GetProduct newInstance(ProductRepository productRepository, IsShoppingMaintenanceActive isShoppingMaintenanceActive, World world) {
    return new GetProduct(productRepository, isShoppingMaintenanceActive, world);
  }
}
