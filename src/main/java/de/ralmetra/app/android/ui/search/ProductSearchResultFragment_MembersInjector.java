package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. The static setters write the fields directly, so those
 * fields must stay non-private and visible within this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProductSearchResultFragment_MembersInjector implements MembersInjector<ProductSearchResultFragment> {
  @Override
  public void injectMembers(ProductSearchResultFragment instance) {
    // Each provider is asked once per call, in this order. Whether the same instance comes back
    // each time depends on the binding's scope, not on this class.
    injectTracking(instance, tracking.get());
    injectUserProfileRepository(instance, userProfileRepository.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactory.get());
    injectImageLoader(instance, imageLoader.get());
  }

  private final Provider<Tracking> tracking;

  private final Provider<UserProfileRepository> userProfileRepository;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactory;

  private final Provider<ImageLoaderWithCoil> imageLoader;

  /**
   * Providers are stored unchecked; a null one fails only when injectMembers runs.
   */
  public ProductSearchResultFragment_MembersInjector(Provider<Tracking> tracking,
      Provider<UserProfileRepository> userProfileRepository,
      Provider<BannerViewControllerFactory> bannerViewControllerFactory,
      Provider<ImageLoaderWithCoil> imageLoader) {
    this.tracking = tracking;
    this.userProfileRepository = userProfileRepository;
    this.bannerViewControllerFactory = bannerViewControllerFactory;
    this.imageLoader = imageLoader;
  }

  public static void injectTracking(ProductSearchResultFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectUserProfileRepository(ProductSearchResultFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  public static void injectBannerViewControllerFactory(ProductSearchResultFragment instance,
      BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  public static void injectImageLoader(ProductSearchResultFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }
}
