/*
 * Supplies a new ScannerManager per get call. It is built from an AccountInfo, a CouponManager and
 * a CouponWebService, taken from their providers in that order. The CouponManager is whatever
 * couponManagerProvider returns, so this class adds no sharing of its own. A null module makes get
 * throw after the three providers have run.
 */
package de.ralmetra.app.android.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.webservices.CouponWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponModule_ProvideScannerManagerFactory implements Factory<ScannerManager> {
  private final CouponModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<CouponWebService> couponWebServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public CouponModule_ProvideScannerManagerFactory(CouponModule module,
      Provider<AccountInfo> accountInfoProvider, Provider<CouponManager> couponManagerProvider,
      Provider<CouponWebService> couponWebServiceProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.couponWebServiceProvider = couponWebServiceProvider;
  }

  @Override
  public ScannerManager get() {
    AccountInfo accountInfo = accountInfoProvider.get();
    CouponManager couponManager = couponManagerProvider.get();
    CouponWebService couponWebService = couponWebServiceProvider.get();
    Objects.requireNonNull(module);
    return new ScannerManager(accountInfo, couponManager, couponWebService);
  }
}
