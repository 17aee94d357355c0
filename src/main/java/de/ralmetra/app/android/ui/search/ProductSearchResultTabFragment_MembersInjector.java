package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

/**
 * Fills three fields; the static setters assign them directly, so they must stay non-private and
 * visible within this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProductSearchResultTabFragment_MembersInjector implements MembersInjector<ProductSearchResultTabFragment> {
  @Override
  public void injectMembers(ProductSearchResultTabFragment instance) {
    // Each provider is asked once per call, in this order, and a null provider fails only here.
    injectTracking(instance, tracking.get());
    injectUserProfileRepository(instance, userProfileRepository.get());
    injectImageLoader(instance, imageLoader.get());
  }

  private final Provider<Tracking> tracking;

  private final Provider<UserProfileRepository> userProfileRepository;

  private final Provider<ImageLoaderWithCoil> imageLoader;

  public ProductSearchResultTabFragment_MembersInjector(Provider<Tracking> tracking,
      Provider<UserProfileRepository> userProfileRepository,
      Provider<ImageLoaderWithCoil> imageLoader) {
    this.tracking = tracking;
    this.userProfileRepository = userProfileRepository;
    this.imageLoader = imageLoader;
  }

  public static void injectTracking(ProductSearchResultTabFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectUserProfileRepository(ProductSearchResultTabFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  public static void injectImageLoader(ProductSearchResultTabFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }
}
