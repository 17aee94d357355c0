/*
 * Dagger members injector that fills ten fields of an existing HomeFragment from providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value and hands it to a static setter that writes one field directly, so those fields must be
 * reachable from this package. Whether a repeated injection receives the same objects depends on
 * each provider's own binding.
 */
package de.ralmetra.app.android.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import com.squareup.picasso.Picasso;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.app.android.ui.scanandgo.SGController;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.business.CatalogRepository;

import javax.inject.Provider;

/**
 * Sets HomeFragment's @Inject fields, in their declaration order.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are held, not called, until injectMembers runs.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<SGController> sgControllerProvider;

  private final Provider<World> worldProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * Every parameter has its own type, so passing providers in the wrong position fails to compile.
   */
  public HomeFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<SGController> sgControllerProvider,
      Provider<World> worldProvider,
      Provider<Tracking> trackingProvider,
      Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider,
      Provider<CouponPresenterFactory> couponPresenterFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.sgControllerProvider = sgControllerProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, in the same order.
   */
  public static MembersInjector<HomeFragment> create(Provider<Picasso> picassoProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<SGController> sgControllerProvider,
      Provider<World> worldProvider,
      Provider<Tracking> trackingProvider,
      Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider,
      Provider<CouponPresenterFactory> couponPresenterFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new HomeFragment_MembersInjector(picassoProvider, timeProviderProvider, sgControllerProvider, worldProvider, trackingProvider, bannerViewControllerFactoryProvider, couponPresenterFactoryProvider, remoteConfigRepositoryProvider, imageLoaderWithCoilProvider, catalogRepositoryProvider);
  }

  /**
   * Needs a non-null instance, since the first setter dereferences it.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider is called once per injectMembers call; a provider that throws stops the
    // sequence and leaves the later fields unset.
    injectPicasso(instance, picassoProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectSgController(instance, sgControllerProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
  }

  /**
   * The annotation records the field this setter writes; the value is assigned with no null check.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.picasso")
  public static void injectPicasso(HomeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Writes the timeProvider field directly and can be called on its own to set just this one
   * field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.timeProvider")
  public static void injectTimeProvider(HomeFragment instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * Writes sgController, overwriting whatever value the field already held, as every setter here
   * does.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.sgController")
  public static void injectSgController(HomeFragment instance, SGController sgController) {
    instance.sgController = sgController;
  }

  /**
   * Writes world directly, with no validation.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.world")
  public static void injectWorld(HomeFragment instance, World world) {
    instance.world = world;
  }

  /**
   * Writes tracking; a null argument is stored as null.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.tracking")
  public static void injectTracking(HomeFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  /**
   * Stores the factory object itself; no banner controller is built here.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(HomeFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  /**
   * Stores the coupon presenter factory exactly as given.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(HomeFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  /**
   * Writes remoteConfigRepository directly; no configuration is read during injection.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.remoteConfigRepository")
  public static void injectRemoteConfigRepository(HomeFragment instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * Writes imageLoaderWithCoil; it and picasso are set independently of each other.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(HomeFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  /**
   * Last setter in the injectMembers order, writing catalogRepository.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.home.HomeFragment.catalogRepository")
  public static void injectCatalogRepository(HomeFragment instance, CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }
}
