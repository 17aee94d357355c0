package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for StoreEntityFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class StoreEntityFactory_Factory implements Factory<StoreEntityFactory> {
  /**
   * Each call yields a separate instance, so callers never share one.
   */
  @Override
  public final StoreEntityFactory get() {
    return new StoreEntityFactory();
  }

  public static final class InstanceHolder {
  }
}
