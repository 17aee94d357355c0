/*
 * Creates WatchActiveCouponsInWallet objects from a CouponRepository provider. create or the
 * constructor stores the provider, get resolves it on every call, and newInstance passes the
 * repository to the constructor. Unlike the other wallet factories, no dispatcher is taken, and
 * the empty qualifier list shows no dependency carries a qualifier.
 */
package de.ralmetra.app.android.domain.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.CouponRepository;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WatchActiveCouponsInWallet_Factory implements Factory<WatchActiveCouponsInWallet> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public WatchActiveCouponsInWallet_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public WatchActiveCouponsInWallet get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static WatchActiveCouponsInWallet_Factory create(Provider<CouponRepository> couponRepositoryProvider) {
    return new WatchActiveCouponsInWallet_Factory(couponRepositoryProvider);
  }

  public static WatchActiveCouponsInWallet newInstance(CouponRepository couponRepository) {
    return new WatchActiveCouponsInWallet(couponRepository);
  }
}
