/*
 * Builds CouponsFilterDialogViewModel objects: get() takes a SearchForCoupons and a
 * CouponDisplayModelFactory from its two providers and hands them to the constructor through
 * newInstance. create() only wraps the providers.
 */
package de.ralmetra.app.android.ui.search.filter;

import de.ralmetra.app.android.domain.search.SearchForCoupons;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a CouponsFilterDialogViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponsFilterDialogViewModel_Factory implements Factory<CouponsFilterDialogViewModel> {
  /**
   * Stored as given; the factory neither checks nor caches what they return.
   */
  private final Provider<SearchForCoupons> couponsProvider;
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  public CouponsFilterDialogViewModel_Factory(Provider<SearchForCoupons> couponsProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    this.couponsProvider = couponsProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
  }

  @Override
  public CouponsFilterDialogViewModel get() {
    // Both providers are queried on every call, so whether view models share a dependency depends
    // on how that provider is scoped, not on this factory.
    return newInstance(couponsProvider.get(), couponDisplayModelFactoryProvider.get());
  }

  public static CouponsFilterDialogViewModel_Factory create(Provider<SearchForCoupons> couponsProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    return new CouponsFilterDialogViewModel_Factory(couponsProvider, couponDisplayModelFactoryProvider);
  }

  /**
   * Needs no providers, for callers that already hold both dependencies.
   */
  public static CouponsFilterDialogViewModel newInstance(SearchForCoupons coupons, CouponDisplayModelFactory couponDisplayModelFactory) {
    return new CouponsFilterDialogViewModel(coupons, couponDisplayModelFactory);
  }
}
