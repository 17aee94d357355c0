/*
 * Dagger factory for HomeElementEntityFactory, which has no dependencies. create returns one
 * shared factory kept in a holder class, while get and newInstance build a new
 * HomeElementEntityFactory on each call.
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
public final class HomeElementEntityFactory_Factory implements Factory<HomeElementEntityFactory> {
  // javax.inject.Provider
  @Override
  public HomeElementEntityFactory get() {
    return newInstance();
  }

  public static HomeElementEntityFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeElementEntityFactory newInstance() {
    return new HomeElementEntityFactory();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initializes this class on first access from create, so creation is
     * lazy and thread-safe without locking.
     */
    static final HomeElementEntityFactory_Factory INSTANCE = new HomeElementEntityFactory_Factory();
  }
}
