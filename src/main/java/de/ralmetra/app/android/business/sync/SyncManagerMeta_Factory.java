/*
 * Dagger factory that builds SyncManagerMeta from a KeyValueStore and a CoroutineScope. Its
 * metadata marks the binding as Singleton-scoped and the scope argument as qualified with
 * ApplicationScope.
 */
package de.ralmetra.app.android.business.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
public final class SyncManagerMeta_Factory implements Factory<SyncManagerMeta> {
  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public SyncManagerMeta_Factory(Provider<KeyValueStore> kvsProvider, Provider<CoroutineScope> scopeProvider) {
    this.kvsProvider = kvsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SyncManagerMeta get() {
    // Each call asks both providers again and builds a new SyncManagerMeta; the factory itself
    // keeps no instance.
    return newInstance(kvsProvider.get(), scopeProvider.get());
  }

  public static SyncManagerMeta_Factory create(Provider<KeyValueStore> kvsProvider, Provider<CoroutineScope> scopeProvider) {
    // create only stores the providers and calls neither of them, so nothing is built until get
    // runs.
    return new SyncManagerMeta_Factory(kvsProvider, scopeProvider);
  }

  public static SyncManagerMeta newInstance(KeyValueStore kvs, CoroutineScope scope) {
    return new SyncManagerMeta(kvs, scope);
  }
}
