/*
 * Dagger factory for TimeProvider. Both get and the static provideTimeProvider return a new
 * DeviceTimeProvider on each call, so callers never share one instance through this factory.
 */
package de.ralmetra.app.android.business.persistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistenceModule_TimeProviderFactory implements Factory<TimeProvider> {
  private final PersistenceModule module;

  public PersistenceModule_TimeProviderFactory(PersistenceModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static TimeProvider provideTimeProvider(PersistenceModule instance) {
    // The module is only checked for null; it plays no part in building the provider.
    Objects.requireNonNull(instance);
    return new DeviceTimeProvider();
  }
}
