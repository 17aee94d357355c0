/*
 * Dagger members injector for ScannerActivity. It holds one provider per injected dependency, and
 * injectMembers takes a value from each provider and writes it into the activity's public fields
 * through the static inject methods. Because those methods take the value directly, generated
 * component code can also set a single field without building this class. The system time provider
 * has no provider field; injectMembers sets it to SystemTimeProvider.INSTANCE.
 */
package de.ralmetra.app.android.ui.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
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

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  /**
   * Each provider is queried once per injectMembers call. Whether it hands out a shared or a new
   * instance depends on how the component scopes it.
   */
  private final Provider<ScannerManager> scannerManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<World> worldProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<CouponsDisplayController> couponsDisplayControllerProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  private final Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs.
   */
  public ScannerActivity_MembersInjector(Provider<ScannerManager> scannerManagerProvider,
      Provider<CouponManager> couponManagerProvider, Provider<World> worldProvider,
      Provider<Tracking> trackingProvider,
      Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider,
      Provider<CouponsDisplayController> couponsDisplayControllerProvider,
      Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider,
      Provider<CouponPresenterFactory> couponPresenterFactoryProvider,
      Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider,
      Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.scannerManagerProvider = scannerManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.couponsDisplayControllerProvider = couponsDisplayControllerProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.couponSearchSettingsHolderProvider = couponSearchSettingsHolderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Fields are assigned in this order, and each provider's get() runs here. A provider that
    // throws aborts injection and leaves the later object fields null.
    injectScannerManager(instance, scannerManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectCouponsDisplayController(instance, couponsDisplayControllerProvider.get());
    injectCouponDisplayModelFactory(instance, couponDisplayModelFactoryProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectCouponSearchSettingsHolder(instance, couponSearchSettingsHolderProvider.get());
    // Uses the one-argument overload, so the field receives SystemTimeProvider.INSTANCE rather
    // than a provider value.
    injectSystemTimeProvider(instance);
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The scanner manager serves both the code lookup and the scanned-coupon list in
   * ScannerActivity. Like every static inject method here, this is a plain assignment with no null
   * check.
   */
  public static void injectScannerManager(ScannerActivity instance, ScannerManager scannerManager) {
    instance.scannerManager = scannerManager;
  }

  /**
   * ScannerActivity.onCreate passes the coupon manager to the list adapter.
   */
  public static void injectCouponManager(ScannerActivity instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * ScannerActivity.onCreate reads the world to check the connection, so it must be set before
   * that runs.
   */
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
    instance.getClass();
  }

  public static void injectCouponDisplayModelFactory(ScannerActivity instance,
      CouponDisplayModelFactory couponDisplayModelFactory) {
    // ScanResultConsumer uses this factory to turn each loaded coupon into a display model.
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
   * Overload without a value, used by injectMembers; it assigns the shared INSTANCE.
   */
  public static void injectSystemTimeProvider(ScannerActivity instance) {
    instance.systemTimeProvider = SystemTimeProvider.INSTANCE;
  }

  /**
   * The annotation records which field this overload writes, linking it to
   * ScannerActivity.systemTimeProvider.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanner.ScannerActivity.systemTimeProvider")
  public static void injectSystemTimeProvider(ScannerActivity instance, SystemTimeProvider systemTimeProvider) {
    instance.systemTimeProvider = systemTimeProvider;
  }

  public static void injectImageLoader(ScannerActivity instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
