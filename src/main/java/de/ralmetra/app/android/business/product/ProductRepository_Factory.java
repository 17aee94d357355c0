/*
 * Supplies ProductRepository instances to Dagger from three providers for the storage, the coupon
 * manager and the shopping manager. get() asks each provider for a value and hands them to
 * newInstance, which calls the constructor, so every get() call builds a new repository. create()
 * only wraps the providers, and no provider is consulted until get() runs.
 */
package de.ralmetra.app.android.business.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.persistence.product.ProductStorage;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  /**
   * Each provider is held unresolved and queried again on every get(), so what it returns decides
   * whether repositories share dependencies.
   */
  private final Provider<ProductStorage> storageProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  public ProductRepository_Factory(Provider<ProductStorage> storageProvider, Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider) {
    this.storageProvider = storageProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
  }

  @Override
  public ProductRepository get() {
    // Java evaluates the arguments left to right, so storage is resolved first and shopping last;
    // if one provider throws, the later ones are never asked.
    return newInstance(storageProvider.get(), couponManagerProvider.get(), shoppingManagerProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ProductStorage> storageProvider, Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider) {
    return new ProductRepository_Factory(storageProvider, couponManagerProvider, shoppingManagerProvider);
  }

  /**
   * Builds the repository from dependencies that are already resolved, bypassing the providers
   * entirely.
   */
  public static ProductRepository newInstance(ProductStorage storage, CouponManager couponManager, ShoppingManager shoppingManager) {
    return new ProductRepository(storage, couponManager, shoppingManager);
  }
}
