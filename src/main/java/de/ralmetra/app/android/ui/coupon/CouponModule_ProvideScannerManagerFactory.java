/*
 * Constructs a new ScannerManager per get from AccountInfo, a CouponManager and the coupon web
 * service, each pulled fresh from its provider.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.ScannerManager;
import de.ralmetra.app.android.web.coupon.LegacyCouponWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CouponModule_ProvideScannerManagerFactory implements Factory<ScannerManager> {
  private final CouponModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * Whether this CouponManager is the same instance other consumers get depends on that provider's
   * scoping, as this class keeps no copy.
   */
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegacyCouponWebService> legacyCouponWebServiceProvider;

  public CouponModule_ProvideScannerManagerFactory(CouponModule module,
      Provider<AccountInfo> accountInfoProvider, Provider<CouponManager> couponManagerProvider,
      Provider<LegacyCouponWebService> legacyCouponWebServiceProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.legacyCouponWebServiceProvider = legacyCouponWebServiceProvider;
  }

  @Override
  public ScannerManager get() {
    AccountInfo accountInfo = accountInfoProvider.get();
    CouponManager couponManager = couponManagerProvider.get();
    LegacyCouponWebService couponWebService = legacyCouponWebServiceProvider.get();
    // Checked after the three provider calls, so provider errors show before a null module does.
    Objects.requireNonNull(module);
    // No result is cached; two get calls yield two ScannerManagers.
    return new ScannerManager(accountInfo, couponManager, couponWebService);
  }
}
