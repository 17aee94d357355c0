package de.ralmetra.app.android.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.tracking.Tracking;

@QualifierMetadata
@DaggerGenerated
public final class CouponSearchResultTabFragment_MembersInjector implements MembersInjector<CouponSearchResultTabFragment> {
  /**
   * These setters write the fields directly, so presenterFactory and tracking must not be private
   * on CouponSearchResultTabFragment.
   */
  public static void injectPresenterFactory(CouponSearchResultTabFragment instance,
      CouponPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectTracking(CouponSearchResultTabFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
