/*
 * Builds a new WalletDataStorage on each get from a DaoSession and a CouponRepositoryCompat, both
 * obtained from providers at call time.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.coupon.CouponRepositoryCompat;
import de.ralmetra.app.android.business.coupon.WalletDataStorage;
import de.ralmetra.app.android.business.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CouponModule_ProvideWalletDataStorageFactory implements Factory<WalletDataStorage> {
  private final CouponModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<CouponRepositoryCompat> couponRepositoryCompatProvider;

  /**
   * Holds the providers unresolved, so creating this factory triggers no dependency lookup.
   */
  public CouponModule_ProvideWalletDataStorageFactory(CouponModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<CouponRepositoryCompat> couponRepositoryCompatProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.couponRepositoryCompatProvider = couponRepositoryCompatProvider;
  }

  @Override
  public WalletDataStorage get() {
    DaoSession dao = daoSessionProvider.get();
    CouponRepositoryCompat couponRepositoryCompat = couponRepositoryCompatProvider.get();
    // Throws NullPointerException for a null module, but only after both providers have been
    // called.
    Objects.requireNonNull(module);
    // Order of arguments is dao first, then the repository, matching the constructor.
    return new WalletDataStorage(dao, couponRepositoryCompat);
  }
}
