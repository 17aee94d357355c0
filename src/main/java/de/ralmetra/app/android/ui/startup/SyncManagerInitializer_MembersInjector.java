/*
 * Fills the syncManager field of a SyncManagerInitializer from a SyncManager provider. The
 * provider is stored by the constructor or by create and is only asked for a value when
 * injectMembers runs, once per call. The static injectSyncManager does the assignment and can be
 * used alone.
 */
package de.ralmetra.app.android.ui.startup;

import de.ralmetra.app.android.business.sync.SyncManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SyncManagerInitializer.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SyncManagerInitializer_MembersInjector implements MembersInjector<SyncManagerInitializer> {
  private final Provider<SyncManager> syncManagerProvider;

  public SyncManagerInitializer_MembersInjector(Provider<SyncManager> syncManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
  }

  public static MembersInjector<SyncManagerInitializer> create(Provider<SyncManager> syncManagerProvider) {
    return new SyncManagerInitializer_MembersInjector(syncManagerProvider);
  }

  @Override
  public void injectMembers(SyncManagerInitializer instance) {
    // An exception thrown by get propagates and leaves the field as it was.
    injectSyncManager(instance, syncManagerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.startup.SyncManagerInitializer.syncManager")
  public static void injectSyncManager(SyncManagerInitializer instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }
}
