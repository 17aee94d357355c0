package de.ralmetra.app.android.ui.product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.tracking.Tracking;

@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    throw null;
  }

  public static void injectUserProfileRepository(ProductDetailsFragment instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }

  public static void injectTracking(ProductDetailsFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectImageLoader(ProductDetailsFragment instance,
      ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCouponDisplayModelFactory(ProductDetailsFragment instance,
      CouponDisplayModelFactory couponDisplayModelFactory) {
    instance.couponDisplayModelFactory = couponDisplayModelFactory;
  }

  public static void injectCouponPresenterFactory(ProductDetailsFragment instance,
      CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  /**
   * Takes no provided value. The time provider is always SystemTimeProvider.INSTANCE, so callers
   * cannot substitute another clock here.
   */
  public static void injectTimeProvider(ProductDetailsFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
