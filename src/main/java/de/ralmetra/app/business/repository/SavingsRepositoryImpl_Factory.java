/*
 * Dagger factory that builds SavingsRepositoryImpl from an AccountApi, AccountInfo, a
 * KeyValueStore, the AppDatabase and a RedeemedCouponDao. The constructor keeps the five providers
 * unresolved; get reads each in that order and passes the results to newInstance. No scope is
 * recorded, so every get produces a new SavingsRepositoryImpl around whatever instances the
 * providers return.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.RedeemedCouponDao;
import de.ralmetra.app.web.account.api.AccountApi;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class SavingsRepositoryImpl_Factory implements Factory<SavingsRepositoryImpl> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * Named kvs; this is the store the repository is built with, of the same type whose Bulk
   * RedeemedCouponsBulkAction writes into.
   */
  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Supplied separately from the database provider rather than obtained from it here.
   */
  private final Provider<RedeemedCouponDao> redeemedCouponDaoProvider;

  public SavingsRepositoryImpl_Factory(Provider<AccountApi> accountApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<AppDatabase> databaseProvider, Provider<RedeemedCouponDao> redeemedCouponDaoProvider) {
    this.accountApiProvider = accountApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.kvsProvider = kvsProvider;
    this.databaseProvider = databaseProvider;
    this.redeemedCouponDaoProvider = redeemedCouponDaoProvider;
  }

  @Override
  public SavingsRepositoryImpl get() {
    // Five lookups, then one constructor call; a provider that throws aborts before the repository
    // exists.
    return newInstance(accountApiProvider.get(), accountInfoProvider.get(), kvsProvider.get(), databaseProvider.get(), redeemedCouponDaoProvider.get());
  }

  public static SavingsRepositoryImpl_Factory create(Provider<AccountApi> accountApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<AppDatabase> databaseProvider, Provider<RedeemedCouponDao> redeemedCouponDaoProvider) {
    return new SavingsRepositoryImpl_Factory(accountApiProvider, accountInfoProvider, kvsProvider, databaseProvider, redeemedCouponDaoProvider);
  }

  /**
   * Positional call mirroring the constructor.
   */
  public static SavingsRepositoryImpl newInstance(AccountApi accountApi, AccountInfo accountInfo, KeyValueStore kvs, AppDatabase database, RedeemedCouponDao redeemedCouponDao) {
    return new SavingsRepositoryImpl(accountApi, accountInfo, kvs, database, redeemedCouponDao);
  }
}
