/*
 * Sets the three injected fields of ProductGroupDialogFragment from Dagger providers. On every
 * call, injectMembers asks each provider for an instance and writes the tracking, the user profile
 * repository and the image loader, in that order, through the static setters. Those setters assign
 * the fragment's non-private fields directly. They can also be called alone to set a single field,
 * and their InjectedFieldSignature annotations record which field each one writes.
 */
package de.ralmetra.app.android.ui.promotion;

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
public final class ProductGroupDialogFragment_MembersInjector implements MembersInjector<ProductGroupDialogFragment> {
  // Providers are held instead of instances, so each injection receives whatever get() returns at
  // that moment. Depending on the binding, that can be a new instance or a shared one.
  private final Provider<Tracking> trackingProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public ProductGroupDialogFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.trackingProvider = trackingProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(ProductGroupDialogFragment instance) {
    injectTracking(instance, trackingProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  // Static factory taking the same arguments as the constructor; it returns the injector typed as
  // the MembersInjector interface.
  public static MembersInjector<ProductGroupDialogFragment> create(Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    return new ProductGroupDialogFragment_MembersInjector(trackingProvider, userProfileRepositoryProvider, imageLoaderWithCoilProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductGroupDialogFragment.tracking")
  public static void injectTracking(ProductGroupDialogFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductGroupDialogFragment.userProfileRepository")
  public static void injectUserProfileRepository(ProductGroupDialogFragment instance, UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductGroupDialogFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(ProductGroupDialogFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
