/*
 * Builds a new AccountDataStorage on each get call from the DaoSession, AccountInfo,
 * ProfileDataStorage and KeyValueRepository taken from their providers. The module instance is
 * only checked for null. All four providers are queried before that check, so an exception from a
 * provider surfaces before a null-module error.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountModule_ProvideAccountDataStorageFactory implements Factory<AccountDataStorage> {
  /**
   * Held only so get can verify it is non-null; no module method is ever called.
   */
  private final AccountModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<ProfileDataStorage> profileDataStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public AccountModule_ProvideAccountDataStorageFactory(AccountModule module,
      Provider<DaoSession> daoSessionProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<ProfileDataStorage> profileDataStorageProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.profileDataStorageProvider = profileDataStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  @Override
  public AccountDataStorage get() {
    AccountModule module = this.module;
    DaoSession daoSession = daoSessionProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    ProfileDataStorage profileDataStorage = profileDataStorageProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    // Throws NullPointerException if the factory was built with a null module, after all four
    // dependencies have been obtained.
    Objects.requireNonNull(module);
    // Each call returns a separate instance.
    return new AccountDataStorage(daoSession, accountInfo, profileDataStorage, keyValueRepository);
  }
}
