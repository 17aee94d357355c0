/*
 * Dagger factory for PodcastFactory, needing no inputs. A single factory object is shared through
 * create, while each get produces a new PodcastFactory via newInstance; scoping is left to the
 * component.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PodcastFactory_Factory implements Factory<PodcastFactory> {
  @Override
  public PodcastFactory get() {
    return newInstance();
  }

  public static PodcastFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastFactory newInstance() {
    return new PodcastFactory();
  }

  // The JVM creates this lazily on the first create call and only once.
  private static final class InstanceHolder {
    static final PodcastFactory_Factory INSTANCE = new PodcastFactory_Factory();
  }
}
