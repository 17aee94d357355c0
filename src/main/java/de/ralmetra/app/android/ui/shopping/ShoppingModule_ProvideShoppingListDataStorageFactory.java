/*
 * Builds a ShoppingDataStorage from a DaoSession, a TimeProvider and AccountInfo, each taken from
 * a provider at the moment get() is called. The module reference is only checked for null and
 * contributes nothing to the result.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.shopping.ShoppingDataStorage;

import java.util.Objects;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ShoppingModule_ProvideShoppingListDataStorageFactory implements Factory<ShoppingDataStorage> {
  private final ShoppingModule module;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Despite the field name, this is a Provider of TimeProvider; get() unwraps it into the
   * TimeProvider value.
   */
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
    DaoSession daoSession = daoSessionProvider.get();
    TimeProvider time = timeProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    // Dependencies are fetched before this check, so a null module is detected only after all
    // three providers have run.
    Objects.requireNonNull(module);
    return new ShoppingDataStorage(daoSession, time, accountInfo);
  }
}
