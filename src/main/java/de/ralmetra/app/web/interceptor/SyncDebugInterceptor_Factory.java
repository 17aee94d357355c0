/*
 * A Dagger factory for SyncDebugInterceptor that holds providers for SyncManagerMeta and
 * TimeProvider. create stores the providers, and get resolves both and hands them to newInstance.
 * The singleton scope is only recorded as metadata; the factory itself builds a new interceptor on
 * every get.
 */
package de.ralmetra.app.web.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.sync.SyncManagerMeta;
import de.ralmetra.toolbox.datetime.TimeProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyncDebugInterceptor_Factory implements Factory<SyncDebugInterceptor> {
  private final Provider<SyncManagerMeta> syncManagerProvider;

  private final Provider<TimeProvider> clockProvider;

  private SyncDebugInterceptor_Factory(Provider<SyncManagerMeta> syncManagerProvider,
      Provider<TimeProvider> clockProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SyncDebugInterceptor get() {
    // Both providers are queried on each call. The order must match the interceptor constructor:
    // sync manager first, clock second.
    return newInstance(syncManagerProvider.get(), clockProvider.get());
  }

  public static SyncDebugInterceptor_Factory create(Provider<SyncManagerMeta> syncManagerProvider,
      Provider<TimeProvider> clockProvider) {
    return new SyncDebugInterceptor_Factory(syncManagerProvider, clockProvider);
  }

  public static SyncDebugInterceptor newInstance(SyncManagerMeta syncManager, TimeProvider clock) {
    return new SyncDebugInterceptor(syncManager, clock);
  }
}
