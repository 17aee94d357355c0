/*
 * Writes the tracking and coupon presenter factory dependencies into a
 * CouponSearchResultTabFragment's fields. The instance holds two providers and reads them only
 * when injectMembers runs, then hands each value to a static setter. The static setters can also
 * be called on their own to set a single field.
 */
package de.ralmetra.app.android.ui.search;

import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CouponSearchResultTabFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CouponSearchResultTabFragment_MembersInjector implements MembersInjector<CouponSearchResultTabFragment> {
  private final Provider<Tracking> trackingProvider;
  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public CouponSearchResultTabFragment_MembersInjector(Provider<Tracking> trackingProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider) {
    this.trackingProvider = trackingProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
  }

  public static MembersInjector<CouponSearchResultTabFragment> create(Provider<Tracking> trackingProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider) {
    return new CouponSearchResultTabFragment_MembersInjector(trackingProvider, couponPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CouponSearchResultTabFragment instance) {
    // Tracking is set before the presenter factory, and both providers are asked again on every
    // call, so injecting the same fragment twice fetches both values anew.
    injectTracking(instance, trackingProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.CouponSearchResultTabFragment.tracking")
  public static void injectTracking(CouponSearchResultTabFragment instance, Tracking tracking) {
    // Assigns the field directly, so the fragment's tracking and couponPresenterFactory fields
    // must not be private to this package.
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.search.CouponSearchResultTabFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(CouponSearchResultTabFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }
}
