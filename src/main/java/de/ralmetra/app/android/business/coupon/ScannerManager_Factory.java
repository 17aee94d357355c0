/*
 * Dagger factory for the singleton ScannerManager, supplying account info, the coupon manager, the
 * legacy coupon API and the coupon repository. get() resolves them in constructor order and builds
 * an instance through newInstance.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.web.rx2.LegacyCouponApi;
import javax.inject.Provider;

/**
 * The Singleton scope tells the component to cache, but get() itself creates a new ScannerManager
 * on every call, so uniqueness depends on the component wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScannerManager_Factory implements Factory<ScannerManager> {
  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * CouponManager is also bound as a singleton, so with caching in place the scanner shares the
   * same coupon manager as the rest of the component.
   */
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegacyCouponApi> legacyCouponApiProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  public ScannerManager_Factory(Provider<AccountInfo> accountInfoProvider, Provider<CouponManager> couponManagerProvider, Provider<LegacyCouponApi> legacyCouponApiProvider, Provider<CouponRepository> couponRepositoryProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.legacyCouponApiProvider = legacyCouponApiProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public ScannerManager get() {
    // An exception from any provider stops construction before newInstance runs.
    return newInstance(accountInfoProvider.get(), couponManagerProvider.get(), legacyCouponApiProvider.get(), couponRepositoryProvider.get());
  }

  public static ScannerManager_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<CouponManager> couponManagerProvider, Provider<LegacyCouponApi> legacyCouponApiProvider, Provider<CouponRepository> couponRepositoryProvider) {
    return new ScannerManager_Factory(accountInfoProvider, couponManagerProvider, legacyCouponApiProvider, couponRepositoryProvider);
  }

  public static ScannerManager newInstance(AccountInfo accountInfo, CouponManager couponManager, LegacyCouponApi legacyCouponApi, CouponRepository couponRepository) {
    // The argument order must match the ScannerManager constructor: account info, coupon manager,
    // API, repository.
    return new ScannerManager(accountInfo, couponManager, legacyCouponApi, couponRepository);
  }
}
