/*
 * Dagger factory for DeactivateCoupon that supplies a coupon DAO and the wallet manager. Each
 * get() resolves both providers and builds a new instance through newInstance.
 */
package de.ralmetra.app.android.business.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.persistence.dao.CouponDao;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivateCoupon_Factory implements Factory<DeactivateCoupon> {
  /**
   * Named daoProvider, but it supplies the CouponDao, which is the first constructor argument.
   */
  private final Provider<CouponDao> daoProvider;

  private final Provider<WalletManager> walletManagerProvider;

  public DeactivateCoupon_Factory(Provider<CouponDao> daoProvider, Provider<WalletManager> walletManagerProvider) {
    this.daoProvider = daoProvider;
    this.walletManagerProvider = walletManagerProvider;
  }

  @Override
  public DeactivateCoupon get() {
    // Resolving the wallet manager may construct its full dependency chain on first use if it is
    // unscoped.
    return newInstance(daoProvider.get(), walletManagerProvider.get());
  }

  public static DeactivateCoupon_Factory create(Provider<CouponDao> daoProvider, Provider<WalletManager> walletManagerProvider) {
    return new DeactivateCoupon_Factory(daoProvider, walletManagerProvider);
  }

  public static DeactivateCoupon newInstance(CouponDao dao, WalletManager walletManager) {
    return new DeactivateCoupon(dao, walletManager);
  }
}
