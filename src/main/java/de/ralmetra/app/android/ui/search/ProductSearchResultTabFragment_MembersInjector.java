/*
 * Fills three injected fields of a ProductSearchResultTabFragment: tracking, user profile
 * repository and image loader. It works like the injector for the search result fragment, but
 * without the banner view controller factory. injectMembers fetches each value from its Provider
 * at call time and hands it to a static method that assigns the field. Those static methods can
 * also be used one at a time.
 */
package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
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
public final class ProductSearchResultTabFragment_MembersInjector implements MembersInjector<ProductSearchResultTabFragment> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public ProductSearchResultTabFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.trackingProvider = trackingProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  // Assigns the fields in a fixed order. If a Provider throws, the fields already set stay set and
  // the rest stay unassigned.
  @Override
  public void injectMembers(ProductSearchResultTabFragment instance) {
    injectTracking(instance, trackingProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // Static counterpart of the constructor, taking the same three Providers in the same order.
  public static MembersInjector<ProductSearchResultTabFragment> create(Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new ProductSearchResultTabFragment_MembersInjector(trackingProvider, userProfileRepositoryProvider, imageLoaderWithCoilProvider);
  }

  // Writes straight into the fragment's field, so the field must be visible from this package. The
  // annotation names the exact field it targets.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment.tracking")
  public static void injectTracking(ProductSearchResultTabFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment.userProfileRepository")
  public static void injectUserProfileRepository(ProductSearchResultTabFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.ProductSearchResultTabFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(ProductSearchResultTabFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
