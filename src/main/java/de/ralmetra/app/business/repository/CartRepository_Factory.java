/*
 * Dagger factory that builds CartRepository from a CartApi, a KeyValueStore, a CouponRepository
 * and a CartFactory. The four providers are captured by the constructor in that order and stay
 * unresolved until get, which reads each one and forwards the results positionally to newInstance.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.CartFactory;
import de.ralmetra.app.web.cart.api.CartApi;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<CartApi> cartApiProvider;

  private final Provider<KeyValueStore> kvsProvider;

  /**
   * The cart repository depends on the coupon repository, so resolving this may first build that
   * repository and its own chain of dependencies.
   */
  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<CartFactory> cartFactoryProvider;

  public CartRepository_Factory(Provider<CartApi> cartApiProvider, Provider<KeyValueStore> kvsProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<CartFactory> cartFactoryProvider) {
    this.cartApiProvider = cartApiProvider;
    this.kvsProvider = kvsProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.cartFactoryProvider = cartFactoryProvider;
  }

  @Override
  public CartRepository get() {
    // Resolution order is API, store, coupon repository, cart factory; each call yields a new
    // CartRepository unless the component caches it under its Singleton scope.
    return newInstance(cartApiProvider.get(), kvsProvider.get(), couponRepositoryProvider.get(), cartFactoryProvider.get());
  }

  public static CartRepository_Factory create(Provider<CartApi> cartApiProvider, Provider<KeyValueStore> kvsProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<CartFactory> cartFactoryProvider) {
    return new CartRepository_Factory(cartApiProvider, kvsProvider, couponRepositoryProvider, cartFactoryProvider);
  }

  /**
   * Constructs directly when all four dependencies are already at hand.
   */
  public static CartRepository newInstance(CartApi cartApi, KeyValueStore kvs, CouponRepository couponRepository, CartFactory cartFactory) {
    return new CartRepository(cartApi, kvs, couponRepository, cartFactory);
  }
}
