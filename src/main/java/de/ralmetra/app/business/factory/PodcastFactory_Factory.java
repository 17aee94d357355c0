package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PodcastFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class PodcastFactory_Factory implements Factory<PodcastFactory> {
  /**
   * Returns a new object on every call; nothing is cached here.
   */
  @Override
  public final PodcastFactory get() {
    return new PodcastFactory();
  }

  public static final class InstanceHolder {
  }
}
