/*
 * Fills five fields of a BabyweltFragment from Dagger providers. The constructor, or create,
 * stores one Provider per field. injectMembers then calls each provider's get once, in a fixed
 * order, and passes each result to a static setter that assigns the field directly. The static
 * setters can also be called on their own to assign a single field.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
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
public final class BabyweltFragment_MembersInjector implements MembersInjector<BabyweltFragment> {
  // Providers are only held here, and nothing is fetched until injectMembers runs; whether each
  // call gets a fresh or a shared instance depends on how the binding is scoped.
  private final Provider<BabyweltPresenter> mPresenterProvider;

  private final Provider<FeedbackController> feedbackControllerProvider;

  private final Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider;

  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;

  public BabyweltFragment_MembersInjector(Provider<BabyweltPresenter> mPresenterProvider, Provider<FeedbackController> feedbackControllerProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.feedbackControllerProvider = feedbackControllerProvider;
    this.bannerViewControllerFactoryProvider = bannerViewControllerFactoryProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
  }

  @Override
  public void injectMembers(BabyweltFragment instance) {
    // The fields are filled in this order; if a provider throws, the fields before it are already
    // assigned and the later ones stay untouched.
    injectMPresenter(instance, mPresenterProvider.get());
    injectFeedbackController(instance, feedbackControllerProvider.get());
    injectBannerViewControllerFactory(instance, bannerViewControllerFactoryProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
  }

  public static MembersInjector<BabyweltFragment> create(Provider<BabyweltPresenter> mPresenterProvider, Provider<FeedbackController> feedbackControllerProvider, Provider<BannerViewControllerFactory> bannerViewControllerFactoryProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider) {
    // This is equivalent to calling the constructor, but it returns the result typed as
    // MembersInjector.
    return new BabyweltFragment_MembersInjector(mPresenterProvider, feedbackControllerProvider, bannerViewControllerFactoryProvider, couponPresenterFactoryProvider, imageLoaderWithCoilProvider);
  }

  // The annotation names the field this method writes; the assignment is direct, so that field
  // cannot be private in BabyweltFragment.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFragment.mPresenter")
  public static void injectMPresenter(BabyweltFragment instance, BabyweltPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFragment.feedbackController")
  public static void injectFeedbackController(BabyweltFragment instance, FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFragment.bannerViewControllerFactory")
  public static void injectBannerViewControllerFactory(BabyweltFragment instance, BannerViewControllerFactory bannerViewControllerFactory) {
    instance.bannerViewControllerFactory = bannerViewControllerFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(BabyweltFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(BabyweltFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }
}
