/*
 * Builds GetMatchingCoupons from a CouponRepository and a CoroutineDispatcher, each resolved from
 * its provider when get() runs. Nothing is cached, so each get() returns a new object holding
 * whatever the providers return at that moment.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.CouponRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class GetMatchingCoupons_Factory implements Factory<GetMatchingCoupons> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * This should yield the dispatcher bound under the IoDispatcher qualifier listed in the class
   * metadata. Any CoroutineDispatcher fits the type, so a wrong provider here would compile and
   * would only change which dispatcher the built object receives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetMatchingCoupons_Factory(Provider<CouponRepository> couponRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMatchingCoupons get() {
    return newInstance(couponRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetMatchingCoupons_Factory create(Provider<CouponRepository> couponRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetMatchingCoupons_Factory(couponRepositoryProvider, dispatcherProvider);
  }

  public static GetMatchingCoupons newInstance(CouponRepository couponRepository, CoroutineDispatcher dispatcher) {
    return new GetMatchingCoupons(couponRepository, dispatcher);
  }
}
