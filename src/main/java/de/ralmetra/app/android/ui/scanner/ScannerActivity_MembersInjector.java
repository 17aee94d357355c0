package de.ralmetra.app.android.ui.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.ScannerManager;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

/**
 * Assigns each dependency directly to a ScannerActivity field. Those fields therefore must stay
 * accessible from this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  public static void injectScannerManager(ScannerActivity instance, ScannerManager scannerManager) {
    instance.scannerManager = scannerManager;
  }

  public static void injectCouponManager(ScannerActivity instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectWorld(ScannerActivity instance, World world) {
    instance.world = world;
  }

  public static void injectTracking(ScannerActivity instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectBannerViewControllerFactory(ScannerActivity instance,
      BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  public static void injectCouponsDisplayController(ScannerActivity instance,
      CouponsDisplayController couponsDisplayController) {
    // The controller is never stored. getClass only makes a null instance fail here with a
    // NullPointerException.
    instance.getClass();
  }

  public static void injectCouponDisplayModelFactory(ScannerActivity instance,
      CouponDisplayModelFactory couponDisplayModelFactory) {
    instance.couponDisplayModelFactory = couponDisplayModelFactory;
  }

  public static void injectCouponPresenterFactory(ScannerActivity instance,
      CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  public static void injectCouponSearchSettingsHolder(ScannerActivity instance,
      CouponSearchSettingsHolder couponSearchSettingsHolder) {
    instance.couponSearchSettingsHolder = couponSearchSettingsHolder;
  }

  /**
   * Takes no dependency argument and always assigns the shared SystemTimeProvider.INSTANCE.
   */
  public static void injectSystemTimeProvider(ScannerActivity instance) {
    instance.systemTimeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectImageLoader(ScannerActivity instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
