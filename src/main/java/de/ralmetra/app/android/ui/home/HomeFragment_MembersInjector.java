package de.ralmetra.app.android.ui.home;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.scanandgo.SGController;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import de.ralmetra.toolbox.time.TimeProvider;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<SGController> sgControllerProvider;

  private final Provider<World> worldProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public HomeFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<TimeProvider> timeProviderProvider, Provider<SGController> sgControllerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.sgControllerProvider = sgControllerProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  /**
   * Leaves the instance unchanged. No fields are set here.
   */
  public void injectMembers(HomeFragment instance) {
    injectPicasso(instance, picassoProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectSgController(instance, sgControllerProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  public static MembersInjector<HomeFragment> create(Provider<Picasso> picassoProvider, Provider<TimeProvider> timeProviderProvider, Provider<SGController> sgControllerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HomeFragment_MembersInjector(picassoProvider, timeProviderProvider, sgControllerProvider, worldProvider, trackingProvider, bannerViewControllerFactoryProvider, couponPresenterFactoryProvider, remoteConfigRepositoryProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.picasso")
  public static void injectPicasso(HomeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.timeProvider")
  public static void injectTimeProvider(HomeFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.sgController")
  public static void injectSgController(HomeFragment instance, SGController sgController) {
    instance.sgController = sgController;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.world")
  public static void injectWorld(HomeFragment instance, World world) {
    instance.world = world;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.tracking")
  public static void injectTracking(HomeFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(HomeFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(HomeFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.remoteConfigRepository")
  public static void injectRemoteConfigRepository(HomeFragment instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
