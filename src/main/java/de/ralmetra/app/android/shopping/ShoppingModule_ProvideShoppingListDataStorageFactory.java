/*
 * Dagger factory that builds a ShoppingDataStorage from a DAO session, a time provider and account
 * info. Each get call pulls one value from each provider, checks that the module is not null, and
 * constructs a new storage. The module itself takes no part in the construction.
 */
package de.ralmetra.app.android.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ShoppingModule_ProvideShoppingListDataStorageFactory implements Factory<ShoppingDataStorage> {
  private final ShoppingModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public ShoppingModule_ProvideShoppingListDataStorageFactory(ShoppingModule module,
      Provider<DaoSession> daoSessionProvider, Provider<TimeProvider> timeProvider,
      Provider<AccountInfo> accountInfoProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.timeProvider = timeProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ShoppingDataStorage get() {
    ShoppingModule module = this.module;
    DaoSession daoSession = daoSessionProvider.get();
    TimeProvider time = timeProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    // Throws NullPointerException when the factory was built with a null module, after the three
    // providers have already been queried.
    Objects.requireNonNull(module);
    return new ShoppingDataStorage(daoSession, time, accountInfo);
  }
}
