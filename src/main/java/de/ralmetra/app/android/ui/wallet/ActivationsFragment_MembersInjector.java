package de.ralmetra.app.android.ui.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Assigns fields directly, so the injected fields on ActivationsFragment must not be private.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivationsFragment_MembersInjector implements MembersInjector<ActivationsFragment> {
  public static void injectWorld(ActivationsFragment instance, World world) {
    instance.world = world;
  }

  public static void injectBannerViewControllerFactory(ActivationsFragment instance,
      BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  public static void injectCouponManager(ActivationsFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectImageLoader(ActivationsFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCouponDisplayModelFactory(ActivationsFragment instance,
      CouponDisplayModelFactory couponDisplayModelFactory) {
    instance.couponDisplayModelFactory = couponDisplayModelFactory;
  }

  public static void injectCouponsDisplayController(ActivationsFragment instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  public static void injectCouponPresenterFactory(ActivationsFragment instance,
      CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  /**
   * Takes no argument. The time provider is always the SystemTimeProvider singleton, not a bound
   * dependency.
   */
  public static void injectTimeProvider(ActivationsFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectMainNavigationController(ActivationsFragment instance,
      MainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }
}
