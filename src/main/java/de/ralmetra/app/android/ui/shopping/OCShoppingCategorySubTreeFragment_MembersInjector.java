package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OCShoppingCategorySubTreeFragment_MembersInjector implements MembersInjector<OCShoppingCategorySubTreeFragment> {
  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  public OCShoppingCategorySubTreeFragment_MembersInjector(
      Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider,
      Provider<Tracking> trackingProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.trackingProvider = trackingProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(OCShoppingCategorySubTreeFragment instance) {
    // Every call asks each provider again, and the binding's scope decides whether that yields a
    // new or a shared instance. Fields are set in order: banner factory, tracking, image loader.
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderProvider.get());
  }

  public static void injectBannerViewControllerFactory(
      OCShoppingCategorySubTreeFragment instance,
      BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  public static void injectTracking(OCShoppingCategorySubTreeFragment instance,
      Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectImageLoaderWithCoil(OCShoppingCategorySubTreeFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
