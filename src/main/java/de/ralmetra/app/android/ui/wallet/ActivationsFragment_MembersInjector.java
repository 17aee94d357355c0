/*
 * Fills nine fields of an ActivationsFragment from Dagger providers. The constructor or create
 * stores one provider per field. injectMembers then calls each provider's get once and hands the
 * result to the matching static inject method, which assigns the field directly. The static
 * methods can also be called one at a time. Because they write the fields directly, those fields
 * must be visible from this package rather than private.
 */
package de.ralmetra.app.android.ui.wallet;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ActivationsFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivationsFragment_MembersInjector implements MembersInjector<ActivationsFragment> {
  // One provider per injected field; whether get returns a shared or a fresh object depends on how
  // each binding is scoped, not on this class.
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;
  // Typed as SystemTimeProvider, the concrete type that the fragment's timeProvider field
  // receives.
  private final Provider<SystemTimeProvider> timeProviderProvider;
  private final Provider<World> worldProvider;
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<CouponsDisplayController> couponsDisplayControllerProvider;
  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;
  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;
  private final Provider<MainNavigationController> mainNavigationControllerProvider;
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  // Only stores the providers without calling them, so no dependency is created until
  // injectMembers runs.
  public ActivationsFragment_MembersInjector(Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<World> worldProvider, Provider<CouponManager> couponManagerProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<MainNavigationController> mainNavigationControllerProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.worldProvider = worldProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.couponsDisplayControllerProvider = couponsDisplayControllerProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.mainNavigationControllerProvider = mainNavigationControllerProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  // Returns a new injector on each call; nothing is cached.
  public static MembersInjector<ActivationsFragment> create(Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<World> worldProvider, Provider<CouponManager> couponManagerProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<MainNavigationController> mainNavigationControllerProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new ActivationsFragment_MembersInjector(couponDisplayModelFactoryProvider, timeProviderProvider, worldProvider, couponManagerProvider, couponsDisplayControllerProvider, bannerViewControllerFactoryProvider, couponPresenterFactoryProvider, mainNavigationControllerProvider, imageLoaderWithCoilProvider);
  }

  // Runs the nine assignments in this fixed order and calls get once per field on every
  // invocation. Injecting the same fragment twice therefore asks every provider again and
  // overwrites each field.
  @Override
  public void injectMembers(ActivationsFragment instance) {
    // No injected field is read while injecting, so the order only decides which provider is
    // called first.
    injectCouponDisplayModelFactory(instance, couponDisplayModelFactoryProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectWorld(instance, worldProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectCouponsDisplayController(instance, couponsDisplayControllerProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectMainNavigationController(instance, mainNavigationControllerProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The body is a plain
  // assignment with no null check, so a null from the provider is stored as it is.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.couponDisplayModelFactory")
  public static void injectCouponDisplayModelFactory(ActivationsFragment instance, CouponDisplayModelFactory couponDisplayModelFactory) {
    instance.couponDisplayModelFactory = couponDisplayModelFactory;
  }

  // Stores the SystemTimeProvider into timeProvider, so the field's declared type must accept that
  // class.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.timeProvider")
  public static void injectTimeProvider(ActivationsFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.world")
  public static void injectWorld(ActivationsFragment instance, World world) {
    instance.world = world;
  }

  // Stores the object the provider returned, not the provider, so a fragment that is already
  // injected keeps this instance.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.couponManager")
  public static void injectCouponManager(ActivationsFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  // The fragment holds a reference to the same controller object the provider returned, not a
  // copy.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.couponsDisplayController")
  public static void injectCouponsDisplayController(ActivationsFragment instance, CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(ActivationsFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(ActivationsFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  // Like the other inject methods, writes only this one field; calling it alone leaves the other
  // eight untouched.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.mainNavigationController")
  public static void injectMainNavigationController(ActivationsFragment instance, MainNavigationController mainNavigationController) {
    instance.mainNavigationController = mainNavigationController;
  }

  // The last assignment injectMembers makes; once it returns, all nine fields have been set.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.wallet.ActivationsFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(ActivationsFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
