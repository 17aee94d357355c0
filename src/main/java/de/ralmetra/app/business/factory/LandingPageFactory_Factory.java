/*
 * Dagger factory for LandingPageFactory, whose constructor takes no arguments. Every create
 * returns the same factory object; every get returns a newly constructed LandingPageFactory via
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
public final class LandingPageFactory_Factory implements Factory<LandingPageFactory> {
  @Override
  public LandingPageFactory get() {
    return newInstance();
  }

  public static LandingPageFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LandingPageFactory newInstance() {
    return new LandingPageFactory();
  }

  // Lazy, thread-safe single instance: JVM class initialization creates it on first access and
  // only once.
  private static final class InstanceHolder {
    static final LandingPageFactory_Factory INSTANCE = new LandingPageFactory_Factory();
  }
}
