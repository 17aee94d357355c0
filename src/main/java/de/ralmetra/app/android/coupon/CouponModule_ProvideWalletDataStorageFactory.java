/*
 * Produces a WalletDataStorage that wraps the DaoSession from daoSessionProvider. Each get call
 * resolves the session again and builds a new storage. If the module reference is null, it throws
 * NullPointerException after that resolution.
 */
package de.ralmetra.app.android.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponModule_ProvideWalletDataStorageFactory implements Factory<WalletDataStorage> {
  private final CouponModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public CouponModule_ProvideWalletDataStorageFactory(CouponModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public WalletDataStorage get() {
    DaoSession daoSession = daoSessionProvider.get();
    Objects.requireNonNull(module);
    return new WalletDataStorage(daoSession);
  }
}
