/*
 * Builds an SGFacadeImpl from a QR code manager, a coupon display model factory and a tracking
 * object, each pulled from its provider on every get(). The class caches nothing itself, so each
 * get() creates a new facade even though its metadata names the Singleton scope.
 */
package de.ralmetra.app.android.ui.scanandgo;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SGFacadeImpl from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SGFacadeImpl_Factory implements Factory<SGFacadeImpl> {
  private final Provider<QrCodeManager> qrCodeManagerProvider;
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;
  private final Provider<Tracking> trackingProvider;

  public SGFacadeImpl_Factory(Provider<QrCodeManager> qrCodeManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider) {
    this.qrCodeManagerProvider = qrCodeManagerProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public SGFacadeImpl get() {
    // Each call reads all three providers afresh, so a provider that builds new objects yields a
    // facade with new dependencies too.
    return newInstance(qrCodeManagerProvider.get(), couponDisplayModelFactoryProvider.get(), trackingProvider.get());
  }

  public static SGFacadeImpl_Factory create(Provider<QrCodeManager> qrCodeManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider) {
    return new SGFacadeImpl_Factory(qrCodeManagerProvider, couponDisplayModelFactoryProvider, trackingProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies.
   */
  public static SGFacadeImpl newInstance(QrCodeManager qrCodeManager, CouponDisplayModelFactory couponDisplayModelFactory, Tracking tracking) {
    return new SGFacadeImpl(qrCodeManager, couponDisplayModelFactory, tracking);
  }
}
