/*
 * Builds GetCoupon objects by pulling a CouponRepository from the stored provider and passing it
 * to the GetCoupon constructor. The factory keeps no instance of its own, so each get() call
 * returns a new GetCoupon. create() wraps a provider, while newInstance() takes a repository that
 * is already resolved.
 */
package de.ralmetra.app.android.domain.coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.CouponRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCoupon_Factory implements Factory<GetCoupon> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public GetCoupon_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public GetCoupon get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static GetCoupon_Factory create(Provider<CouponRepository> couponRepositoryProvider) {
    return new GetCoupon_Factory(couponRepositoryProvider);
  }

  public static GetCoupon newInstance(CouponRepository couponRepository) {
    return new GetCoupon(couponRepository);
  }
}
