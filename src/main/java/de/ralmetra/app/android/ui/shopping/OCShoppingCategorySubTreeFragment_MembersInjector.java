/*
 * Fills three fields of OCShoppingCategorySubTreeFragment from Dagger providers. The constructor,
 * or create, keeps one provider per dependency. injectMembers asks each provider for a value and
 * passes it to a static setter, in the order tracking, banner view controller factory, image
 * loader. The static setters assign the fragment's fields directly and can also be called alone
 * with ready values.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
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
public final class OCShoppingCategorySubTreeFragment_MembersInjector implements MembersInjector<OCShoppingCategorySubTreeFragment> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public OCShoppingCategorySubTreeFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.trackingProvider = trackingProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(OCShoppingCategorySubTreeFragment instance) {
    // Each provider is asked at injection time and nothing is cached here. So a provider that
    // hands out new objects gives each fragment its own.
    injectTracking(instance, trackingProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Equivalent to calling the constructor with the same three providers.
  public static MembersInjector<OCShoppingCategorySubTreeFragment> create(Provider<Tracking> trackingProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new OCShoppingCategorySubTreeFragment_MembersInjector(trackingProvider, bannerViewControllerFactoryProvider, imageLoaderProvider);
  }

  // The annotation records which fragment field is written. The assignment is a plain field write,
  // so the field must be reachable from this package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.OCShoppingCategorySubTreeFragment.tracking")
  public static void injectTracking(OCShoppingCategorySubTreeFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.OCShoppingCategorySubTreeFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(OCShoppingCategorySubTreeFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.OCShoppingCategorySubTreeFragment.imageLoader")
  public static void injectImageLoader(OCShoppingCategorySubTreeFragment instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
