package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for LegalsFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class LegalsFactory_Factory implements Factory<LegalsFactory> {
  /**
   * Returns a new object on every call; nothing is cached here.
   */
  @Override
  public final LegalsFactory get() {
    return new LegalsFactory();
  }

  public static final class InstanceHolder {
  }
}
