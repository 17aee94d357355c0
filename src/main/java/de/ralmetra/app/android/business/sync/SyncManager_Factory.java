/*
 * Dagger factory that builds SyncManager from five dependencies: World, AccountInfo,
 * KeyValueStore, SyncComponentsHandler and SyncManagerMeta. get pulls each one from its Provider
 * at call time and passes them to newInstance in a fixed order, which must match the SyncManager
 * constructor's parameter order. Its scope and qualifier metadata are empty, so the binding
 * carries no scope or qualifier of its own.
 */
package de.ralmetra.app.android.business.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncManager_Factory implements Factory<SyncManager> {
  private final Provider<World> worldProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<SyncComponentsHandler> syncComponentsHandlerProvider;

  private final Provider<SyncManagerMeta> metaProvider;

  public SyncManager_Factory(Provider<World> worldProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<SyncComponentsHandler> syncComponentsHandlerProvider, Provider<SyncManagerMeta> metaProvider) {
    this.worldProvider = worldProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.kvsProvider = kvsProvider;
    this.syncComponentsHandlerProvider = syncComponentsHandlerProvider;
    this.metaProvider = metaProvider;
  }

  @Override
  public SyncManager get() {
    // No instance is cached here; every call asks all five providers and builds a new SyncManager.
    return newInstance(worldProvider.get(), accountInfoProvider.get(), kvsProvider.get(), syncComponentsHandlerProvider.get(), metaProvider.get());
  }

  public static SyncManager_Factory create(Provider<World> worldProvider, Provider<AccountInfo> accountInfoProvider, Provider<KeyValueStore> kvsProvider, Provider<SyncComponentsHandler> syncComponentsHandlerProvider, Provider<SyncManagerMeta> metaProvider) {
    // create only stores the providers and calls none of them; objects are built only when get
    // runs.
    return new SyncManager_Factory(worldProvider, accountInfoProvider, kvsProvider, syncComponentsHandlerProvider, metaProvider);
  }

  public static SyncManager newInstance(World world, AccountInfo accountInfo, KeyValueStore kvs, SyncComponentsHandler syncComponentsHandler, SyncManagerMeta meta) {
    // The arguments are passed straight through in constructor order; reordering the parameters
    // would put each dependency into the wrong slot.
    return new SyncManager(world, accountInfo, kvs, syncComponentsHandler, meta);
  }
}
