/*
 * Injects thirteen dependencies into the fields of a CouponsFragment. The constructor and create
 * keep one provider per field. injectMembers asks each provider once, in a fixed order, and
 * assigns the result through a per-field static inject method. Each static method assigns its
 * field directly and can be called alone, so the target fields must be visible to this package.
 * Nothing here records whether a fragment was already injected, so calling injectMembers again
 * overwrites every field with new provider results.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder;
import de.ralmetra.app.business.repository.SearchDataRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;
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
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  // Providers are stored unresolved, so no dependency is created until injectMembers runs.
  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  // CouponsDisplayController carries Singleton scope metadata in CouponsDisplayController_Factory,
  // so a component that honors that scope gives every fragment the same controller.
  private final Provider<CouponsDisplayController> couponsDisplayControllerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  // Holds the provider for the key-value store that lands in the fragment's kvs field.
  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<World> worldProvider;

  // The provider yields a SystemTimeProvider, which is stored in the field named timeProvider.
  private final Provider<SystemTimeProvider> timeProviderProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  // Only stores the providers. Any failure to build a dependency therefore surfaces later, inside
  // injectMembers, not here.
  public CouponsFragment_MembersInjector(Provider<AppRatingController> appRatingControllerProvider, Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<CouponManager> couponManagerProvider, Provider<KeyValueStore> kvsProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<World> worldProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.couponSearchSettingsHolderProvider = couponSearchSettingsHolderProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.couponsDisplayControllerProvider = couponsDisplayControllerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.kvsProvider = kvsProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.worldProvider = worldProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.trackingProvider = trackingProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  // Providers run in the order of the statements below. If one throws, the fields set before it
  // keep their new values and the fields after it are left as they were.
  @Override
  public void injectMembers(CouponsFragment instance) {
    // Each line resolves one provider and writes one field. Adding a new injected field means
    // adding a provider field, a constructor and create parameter, and a line here.
    injectAppRatingController(instance, appRatingControllerProvider.get());
    injectCouponSearchSettingsHolder(instance, couponSearchSettingsHolderProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectCouponsDisplayController(instance, couponsDisplayControllerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
    injectKvs(instance, kvsProvider.get());
    injectSearchDataRepository(instance, searchDataRepositoryProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // Returns a new injector on every call. The provider objects are passed by reference, so the new
  // injector shares them with the caller.
  public static MembersInjector<CouponsFragment> create(Provider<AppRatingController> appRatingControllerProvider, Provider<CouponSearchSettingsHolder> couponSearchSettingsHolderProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponsDisplayController> couponsDisplayControllerProvider, Provider<CouponManager> couponManagerProvider, Provider<KeyValueStore> kvsProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<World> worldProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new CouponsFragment_MembersInjector(appRatingControllerProvider, couponSearchSettingsHolderProvider, accountInfoProvider, couponsDisplayControllerProvider, couponManagerProvider, kvsProvider, searchDataRepositoryProvider, worldProvider, timeProviderProvider, trackingProvider, bannerViewControllerFactoryProvider, couponPresenterFactoryProvider, imageLoaderWithCoilProvider);
  }

  // The annotation records, as class-qualified text, which field this method writes; here it is
  // CouponsFragment.appRatingController.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.appRatingController")
  public static void injectAppRatingController(CouponsFragment instance, AppRatingController appRatingController) {
    instance.appRatingController = appRatingController;
  }
  // Plain assignment with no null check; whatever the provider returned, including null, is
  // stored.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.couponSearchSettingsHolder")
  public static void injectCouponSearchSettingsHolder(CouponsFragment instance, CouponSearchSettingsHolder couponSearchSettingsHolder) {
    instance.couponSearchSettingsHolder = couponSearchSettingsHolder;
  }
  // Writes accountInfo directly; the fragment sees the new value as soon as this returns.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.accountInfo")
  public static void injectAccountInfo(CouponsFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }
  // The value usually comes from a Singleton-scoped binding, but the method assigns any controller
  // it is given.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.couponsDisplayController")
  public static void injectCouponsDisplayController(CouponsFragment instance, CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }
  // Assigns couponManager with no checks, in the same way as the other fields.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.couponManager")
  public static void injectCouponManager(CouponsFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
  // The method name follows the field name kvs, not the type name.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.kvs")
  public static void injectKvs(CouponsFragment instance, KeyValueStore kvs) {
    instance.kvs = kvs;
  }
  // Writes the searchDataRepository field, the same type that CouponsViewModel_Factory also
  // receives.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.searchDataRepository")
  public static void injectSearchDataRepository(CouponsFragment instance, SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }
  // Assigns the shared World type that the presenter factories and CouponListItemView are also
  // given.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.world")
  public static void injectWorld(CouponsFragment instance, World world) {
    instance.world = world;
  }
  // The parameter type is SystemTimeProvider, so the field must accept that type.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.timeProvider")
  public static void injectTimeProvider(CouponsFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
  // Plain assignment of the tracking instance.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.tracking")
  public static void injectTracking(CouponsFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  // Stores the factory itself, not a banner view controller; the fragment builds controllers from
  // it.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(CouponsFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }
  // Stores a CouponPresenterFactory; the fragment calls it to obtain presenters.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(CouponsFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }
  // Last field in the injection order, so it stays unset if any earlier provider throws.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponsFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(CouponsFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
