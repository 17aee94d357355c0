package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for ContentFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ContentFactory_Factory implements Factory<ContentFactory> {
  /**
   * Returns a new object on every call; nothing is cached here.
   */
  @Override
  public final ContentFactory get() {
    return new ContentFactory();
  }

  public static final class InstanceHolder {
  }
}
