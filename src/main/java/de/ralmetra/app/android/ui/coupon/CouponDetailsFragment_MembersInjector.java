/*
 * Sets a CouponDetailsFragment's dependency fields. The instance keeps one provider each for
 * tracking, the user profile repository and the image loader, and injectMembers pulls a value from
 * each and writes it into the fragment through the static helpers. The time provider is not taken
 * from any provider; it is always set to the shared SystemTimeProvider instance. The static
 * helpers can also be called one at a time to set a single field.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponDetailsFragment_MembersInjector implements MembersInjector<CouponDetailsFragment> {
  private final Provider<Tracking> trackingProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  private CouponDetailsFragment_MembersInjector(
      Provider<Tracking> trackingProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.trackingProvider = trackingProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Calls each provider's get once per injection, so whether fragments share an instance is up to
  // those providers.
  @Override
  public void injectMembers(CouponDetailsFragment instance) {
    injectTracking(instance, trackingProvider.get());
    injectUserProfileRepository(instance, userProfileRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // This overload takes no provider value and always assigns SystemTimeProvider.INSTANCE.
    injectTimeProvider(instance);
  }

  public static MembersInjector<CouponDetailsFragment> create(
      Provider<Tracking> trackingProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new CouponDetailsFragment_MembersInjector(trackingProvider, userProfileRepositoryProvider, imageLoaderProvider);
  }

  public static void injectTracking(CouponDetailsFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectUserProfileRepository(CouponDetailsFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  // Writes the same field as injectImageLoaderWithCoil below; the two differ only in name.
  public static void injectImageLoader(CouponDetailsFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoaderWithCoil = imageLoader;
  }

  public static void injectTimeProvider(CouponDetailsFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponDetailsFragment.timeProvider")
  public static void injectTimeProvider(CouponDetailsFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponDetailsFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(CouponDetailsFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
