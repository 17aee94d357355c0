/*
 * Fills four fields of a BabyweltCategoryFragment from providers after the fragment exists: the
 * coupon manager, the time provider, the coupon presenter factory and the presenter. injectMembers
 * asks each provider for a value on every call and hands it to a static setter, so whether a
 * repeated injection gets fresh objects depends on each provider's binding. The static setters do
 * nothing but assign, and each can be called alone.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory;
import de.ralmetra.toolbox.datetime.TimeProvider;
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
public final class BabyweltCategoryFragment_MembersInjector implements MembersInjector<BabyweltCategoryFragment> {
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<CouponPresenterFactory> couponPresenterFactoryProvider;

  private final Provider<BabyweltCategoryPresenter> mPresenterProvider;

  public BabyweltCategoryFragment_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<BabyweltCategoryPresenter> mPresenterProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.couponPresenterFactoryProvider = couponPresenterFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BabyweltCategoryFragment instance) {
    // The four fields are set in this fixed order, and nothing here checks for null, so whatever
    // each provider returns is stored.
    injectCouponManager(instance, couponManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectCouponPresenterFactory(instance, couponPresenterFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Takes the providers in the same order as the constructor.
  public static MembersInjector<BabyweltCategoryFragment> create(Provider<CouponManager> couponManagerProvider, Provider<TimeProvider> timeProviderProvider, Provider<CouponPresenterFactory> couponPresenterFactoryProvider, Provider<BabyweltCategoryPresenter> mPresenterProvider) {
    return new BabyweltCategoryFragment_MembersInjector(couponManagerProvider, timeProviderProvider, couponPresenterFactoryProvider, mPresenterProvider);
  }

  // Writes the field directly, so couponManager must stay non-private and non-final in the
  // fragment; the annotation names that field.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragment.couponManager")
  public static void injectCouponManager(BabyweltCategoryFragment instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragment.timeProvider")
  public static void injectTimeProvider(BabyweltCategoryFragment instance, TimeProvider timeProvider) {
    // The same rule holds for timeProvider, and for the two setters below.
    instance.timeProvider = timeProvider;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragment.couponPresenterFactory")
  public static void injectCouponPresenterFactory(BabyweltCategoryFragment instance, CouponPresenterFactory couponPresenterFactory) {
    instance.couponPresenterFactory = couponPresenterFactory;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltCategoryFragment.mPresenter")
  public static void injectMPresenter(BabyweltCategoryFragment instance, BabyweltCategoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
