/*
 * Supplies AccountInfo objects built from a single key-value store provider. The singleton scope
 * metadata marks the binding as one instance per component, while get itself calls the constructor
 * anew each time.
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
public final class AccountInfo_Factory implements Factory<AccountInfo> {
  private final Provider<KeyValueStore> kvsProvider;

  public AccountInfo_Factory(Provider<KeyValueStore> kvsProvider) {
    this.kvsProvider = kvsProvider;
  }

  @Override
  public AccountInfo get() {
    // The store is fetched at each get, not when the factory is created.
    return newInstance(kvsProvider.get());
  }

  public static AccountInfo_Factory create(Provider<KeyValueStore> kvsProvider) {
    return new AccountInfo_Factory(kvsProvider);
  }

  public static AccountInfo newInstance(KeyValueStore kvs) {
    return new AccountInfo(kvs);
  }
}
