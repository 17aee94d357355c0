/*
 * Fills four injected fields of a ProductSearchResultFragment: tracking, banner view controller
 * factory, user profile repository and image loader. The constructor, or create, keeps one
 * Provider per dependency. injectMembers asks each Provider for a value at call time and passes it
 * to the matching static inject method, which writes the field directly. The static methods can
 * also be called on their own to set a single field.
 */
package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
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
public final class ProductSearchResultFragment_MembersInjector implements MembersInjector<ProductSearchResultFragment> {
  // Providers are kept instead of values, so nothing is resolved until injectMembers runs. Whether
  // a fragment gets a shared or a fresh object depends on how each Provider is bound.
  private final Provider<Tracking> trackingProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public ProductSearchResultFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.trackingProvider = trackingProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  // Fields are set in a fixed order. If one Provider's get() throws, the fields before it are
  // already assigned and the ones after it stay unset.
  @Override
  public void injectMembers(ProductSearchResultFragment instance) {
    injectTracking(instance, trackingProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // Static counterpart of the constructor, taking the same four Providers in the same order.
  public static MembersInjector<ProductSearchResultFragment> create(Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new ProductSearchResultFragment_MembersInjector(trackingProvider, bannerViewControllerFactoryProvider, userProfileRepositoryProvider, imageLoaderWithCoilProvider);
  }

  // Each static injector assigns the fragment's field directly, so that field must be reachable
  // from this package. The annotation records the full name of the field it targets.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultFragment.tracking")
  public static void injectTracking(ProductSearchResultFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(ProductSearchResultFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultFragment.userProfileRepository")
  public static void injectUserProfileRepository(ProductSearchResultFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(ProductSearchResultFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
