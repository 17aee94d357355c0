/*
 * Supplies SessionDelegate objects from a key-value store and the account info, resolving both
 * providers in constructor order on every get. The scope metadata names javax.inject.Singleton.
 * Since AccountInfo is itself built from a key-value store, the delegate reaches stored data both
 * directly and through the account info.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionDelegate_Factory implements Factory<SessionDelegate> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public SessionDelegate_Factory(Provider<KeyValueStore> keyValueStoreProvider, Provider<AccountInfo> accountInfoProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public SessionDelegate get() {
    // The two argument types differ, so a mismatch with the constructor fails to compile.
    return newInstance(keyValueStoreProvider.get(), accountInfoProvider.get());
  }

  public static SessionDelegate_Factory create(Provider<KeyValueStore> keyValueStoreProvider, Provider<AccountInfo> accountInfoProvider) {
    return new SessionDelegate_Factory(keyValueStoreProvider, accountInfoProvider);
  }

  /**
   * Builds the delegate from values the caller already holds.
   */
  public static SessionDelegate newInstance(KeyValueStore keyValueStore, AccountInfo accountInfo) {
    return new SessionDelegate(keyValueStore, accountInfo);
  }
}
