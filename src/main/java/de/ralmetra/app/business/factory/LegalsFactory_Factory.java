/*
 * Dagger factory for the dependency-free LegalsFactory. create returns one shared, stateless
 * factory; get calls newInstance and therefore returns a distinct LegalsFactory each time it runs.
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
public final class LegalsFactory_Factory implements Factory<LegalsFactory> {
  @Override
  public LegalsFactory get() {
    return newInstance();
  }

  public static LegalsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegalsFactory newInstance() {
    return new LegalsFactory();
  }

  // Not created until create first loads this nested class, after which the same object is
  // returned.
  private static final class InstanceHolder {
    static final LegalsFactory_Factory INSTANCE = new LegalsFactory_Factory();
  }
}
