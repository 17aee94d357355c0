/*
 * Dagger factory for the dependency-free HomeFactory. create returns a single shared factory held
 * in a nested class, while get builds a new HomeFactory through newInstance on every call.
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
public final class HomeFactory_Factory implements Factory<HomeFactory> {
  // javax.inject.Provider
  @Override
  public HomeFactory get() {
    return newInstance();
  }

  public static HomeFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeFactory newInstance() {
    return new HomeFactory();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first call to create, because the JVM initializes this nested class only
     * then.
     */
    static final HomeFactory_Factory INSTANCE = new HomeFactory_Factory();
  }
}
