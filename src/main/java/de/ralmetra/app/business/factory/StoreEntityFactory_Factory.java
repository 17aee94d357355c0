/*
 * Dagger factory for StoreEntityFactory, which has a no-argument constructor. create shares one
 * factory object across callers, but get builds a separate StoreEntityFactory on each call via
 * newInstance.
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
public final class StoreEntityFactory_Factory implements Factory<StoreEntityFactory> {
  @Override
  public StoreEntityFactory get() {
    return newInstance();
  }

  public static StoreEntityFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreEntityFactory newInstance() {
    return new StoreEntityFactory();
  }

  // The JVM initializes this nested class, and so INSTANCE, only when create first runs.
  private static final class InstanceHolder {
    static final StoreEntityFactory_Factory INSTANCE = new StoreEntityFactory_Factory();
  }
}
