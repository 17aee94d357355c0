/*
 * Builds CouponSearchResultViewModel instances for Dagger from a coupon search provider and a
 * display model factory provider. get() resolves both providers and passes the results to
 * newInstance. newInstance is the one place in this file that calls the view model's constructor,
 * so a change to that constructor's parameters must be mirrored here.
 */
package de.ralmetra.app.android.ui.search;

import de.ralmetra.app.android.domain.search.SearchForCoupons;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a CouponSearchResultViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponSearchResultViewModel_Factory implements Factory<CouponSearchResultViewModel> {
  private final Provider<SearchForCoupons> couponDataRepoProvider;
  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  public CouponSearchResultViewModel_Factory(Provider<SearchForCoupons> couponDataRepoProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    this.couponDataRepoProvider = couponDataRepoProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
  }

  @Override
  public CouponSearchResultViewModel get() {
    // Both providers are resolved on every call, so each get() builds a new view model from
    // whatever the providers return at that moment.
    return newInstance(couponDataRepoProvider.get(), couponDisplayModelFactoryProvider.get());
  }

  public static CouponSearchResultViewModel_Factory create(Provider<SearchForCoupons> couponDataRepoProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider) {
    return new CouponSearchResultViewModel_Factory(couponDataRepoProvider, couponDisplayModelFactoryProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static CouponSearchResultViewModel newInstance(SearchForCoupons couponDataRepo, CouponDisplayModelFactory couponDisplayModelFactory) {
    return new CouponSearchResultViewModel(couponDataRepo, couponDisplayModelFactory);
  }
}
