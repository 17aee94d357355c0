package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Each setter writes its field directly, so those fields must stay non-private for injection to
 * compile.
 */
@QualifierMetadata
@DaggerGenerated
public final class BabyweltCategoryFragment_MembersInjector implements MembersInjector<BabyweltCategoryFragment> {
  public static void setCouponManager(BabyweltCategoryFragment instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void setCouponPresenterFactory(BabyweltCategoryFragment instance,
      CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }

  public static void setPresenter(BabyweltCategoryFragment instance,
      BabyweltCategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Takes no argument and always installs SystemTimeProvider.INSTANCE.
   */
  public static void setTimeProvider(BabyweltCategoryFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
