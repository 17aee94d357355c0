/*
 * Dagger factory for ActivateCoupon that wires in five providers: coupon and wallet DAOs, the
 * wallet manager, the app-rating controller and tracking. Each get() resolves all five providers
 * in constructor order and passes them to newInstance. The static create() and newInstance() let a
 * component either keep the factory or build the object directly from values it already holds.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.persistence.dao.CouponDao;
import de.ralmetra.app.persistence.dao.WalletDao;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * No scope is named here, so caching, if any, belongs to the component; get() builds a new
 * ActivateCoupon on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivateCoupon_Factory implements Factory<ActivateCoupon> {
  private final Provider<CouponDao> couponDaoProvider;

  private final Provider<WalletDao> walletDaoProvider;

  /**
   * WalletManager is itself created through its own Dagger factory, so resolving this provider may
   * build the whole wallet dependency chain.
   */
  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<Tracking> trackingProvider;

  public ActivateCoupon_Factory(Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<WalletManager> walletManagerProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<Tracking> trackingProvider) {
    this.couponDaoProvider = couponDaoProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ActivateCoupon get() {
    // Provider order in this call must stay aligned with the ActivateCoupon constructor
    // parameters, because several of them are DAOs that would not be caught by a type mismatch if
    // swapped with same-typed ones.
    return newInstance(couponDaoProvider.get(), walletDaoProvider.get(), walletManagerProvider.get(), appRatingControllerProvider.get(), trackingProvider.get());
  }

  public static ActivateCoupon_Factory create(Provider<CouponDao> couponDaoProvider, Provider<WalletDao> walletDaoProvider, Provider<WalletManager> walletManagerProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<Tracking> trackingProvider) {
    return new ActivateCoupon_Factory(couponDaoProvider, walletDaoProvider, walletManagerProvider, appRatingControllerProvider, trackingProvider);
  }

  public static ActivateCoupon newInstance(CouponDao couponDao, WalletDao walletDao, WalletManager walletManager, AppRatingController appRatingController, Tracking tracking) {
    return new ActivateCoupon(couponDao, walletDao, walletManager, appRatingController, tracking);
  }
}
