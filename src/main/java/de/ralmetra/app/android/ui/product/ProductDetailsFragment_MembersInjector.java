/*
 * Fills the injected fields of a ProductDetailsFragment for Dagger. The injector holds one
 * provider per field. injectMembers asks each provider for a value and passes it to a static
 * per-field method that assigns it directly, so those six fields on the fragment cannot be
 * private. The public static methods can also be called on their own to set a single field without
 * building an injector.
 */
package de.ralmetra.app.android.ui.product;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductDetailsFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  // One provider per injected field, in the same order that injectMembers uses.
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<SystemTimeProvider> timeProviderProvider;
  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  // Only stores the providers. No value is fetched until injectMembers runs.
  public ProductDetailsFragment_MembersInjector(Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.trackingProvider = trackingProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  // Static factory over the constructor, taking the six providers in the same order.
  public static MembersInjector<ProductDetailsFragment> create(Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new ProductDetailsFragment_MembersInjector(couponDisplayModelFactoryProvider, trackingProvider, timeProviderProvider, couponPresenterFactoryProvider, userProfileRepositoryProvider, imageLoaderWithCoilProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // Each provider is asked once per call. Injecting again replaces all six fields with whatever
    // the providers return at that moment, which for unscoped bindings may be new objects.
    injectCouponDisplayModelFactory(instance, couponDisplayModelFactoryProvider.get());
    injectTracking(instance, trackingProvider.get());
    // None of the assignments reads another field, so the order of these steps does not change the
    // result.
    injectTimeProvider(instance, timeProviderProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // The annotation names the target field. The assignment overwrites any earlier value and stores
  // a null argument as it is.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.ProductDetailsFragment.couponDisplayModelFactory")
  public static void injectCouponDisplayModelFactory(ProductDetailsFragment instance, CouponDisplayModelFactory couponDisplayModelFactory) {
    instance.couponDisplayModelFactory = couponDisplayModelFactory;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.ProductDetailsFragment.tracking")
  public static void injectTracking(ProductDetailsFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.ProductDetailsFragment.timeProvider")
  public static void injectTimeProvider(ProductDetailsFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.ProductDetailsFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(ProductDetailsFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.ProductDetailsFragment.userProfileRepository")
  public static void injectUserProfileRepository(ProductDetailsFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  // Last of the six setters, following the same pattern of a direct field write.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.ProductDetailsFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(ProductDetailsFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
