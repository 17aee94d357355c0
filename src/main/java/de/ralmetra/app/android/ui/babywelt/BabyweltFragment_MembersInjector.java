package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;

/**
 * The static setters write straight into fields of BabyweltFragment, so those fields must not be
 * private. Each call overwrites any earlier value.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltFragment_MembersInjector implements MembersInjector<BabyweltFragment> {
  public static void injectBannerViewControllerFactory(BabyweltFragment instance,
      BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }

  public static void injectCouponPresenterFactory(BabyweltFragment instance,
      CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  public static void injectImageLoaderWithCoil(BabyweltFragment instance,
      ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  public static void injectFeedbackController(BabyweltFragment instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }

  // The presenter is set the same way as the other dependencies, with no ordering between them.
  public static void injectPresenter(BabyweltFragment instance, BabyweltPresenter presenter) {
    instance.presenter = presenter;
  }
}
