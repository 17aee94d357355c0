/*
 * Supplies CouponDetailsDeeplink objects in two steps. newInstance calls the constructor with
 * Tracking only, and get() then passes a WalletManager and a CouponManager into the new instance
 * through CouponDetailsDeeplink_MembersInjector. Each get() produces a new, separately injected
 * object.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a CouponDetailsDeeplink from its constructor dependencies, then sets
 * its injected fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponDetailsDeeplink_Factory implements Factory<CouponDetailsDeeplink> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  public CouponDetailsDeeplink_Factory(Provider<Tracking> trackingProvider,
      Provider<WalletManager> walletManagerProvider, Provider<CouponManager> couponManagerProvider) {
    this.trackingProvider = trackingProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public CouponDetailsDeeplink get() {
    // The constructor runs before the members are injected, so code in that constructor cannot use
    // the wallet or coupon manager.
    CouponDetailsDeeplink instance = newInstance(trackingProvider.get());
    // The wallet manager is injected before the coupon manager, and the instance is returned only
    // after both calls.
    CouponDetailsDeeplink_MembersInjector.injectWalletManager(instance, walletManagerProvider.get());
    CouponDetailsDeeplink_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    return instance;
  }

  public static CouponDetailsDeeplink_Factory create(Provider<Tracking> trackingProvider,
      Provider<WalletManager> walletManagerProvider, Provider<CouponManager> couponManagerProvider) {
    return new CouponDetailsDeeplink_Factory(trackingProvider, walletManagerProvider, couponManagerProvider);
  }

  /**
   * The wallet and coupon managers are left uninjected on this path, since only get() performs
   * that step.
   */
  public static CouponDetailsDeeplink newInstance(Tracking tracking) {
    return new CouponDetailsDeeplink(tracking);
  }
}
