/*
 * Dagger factory that builds ProductFactory from a CouponFactory and an
 * RsmFamilyAndFriendsRepository. Both providers are captured in the constructor and only resolved
 * inside get, which reads them in constructor-argument order and passes the results to
 * newInstance.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductFactory_Factory implements Factory<ProductFactory> {
  private final Provider<CouponFactory> couponFactoryProvider;

  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  public ProductFactory_Factory(Provider<CouponFactory> couponFactoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    this.couponFactoryProvider = couponFactoryProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
  }

  @Override
  public ProductFactory get() {
    // Resolves the coupon factory first, then the repository; each call yields a new
    // ProductFactory and repeats both lookups.
    return newInstance(couponFactoryProvider.get(), familyAndFriendsRepositoryProvider.get());
  }

  public static ProductFactory_Factory create(Provider<CouponFactory> couponFactoryProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider) {
    return new ProductFactory_Factory(couponFactoryProvider, familyAndFriendsRepositoryProvider);
  }

  /**
   * Direct construction path for code that already holds both dependencies; argument order matches
   * the ProductFactory constructor.
   */
  public static ProductFactory newInstance(CouponFactory couponFactory, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    return new ProductFactory(couponFactory, familyAndFriendsRepository);
  }
}
