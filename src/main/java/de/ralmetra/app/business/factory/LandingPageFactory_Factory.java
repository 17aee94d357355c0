package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for LandingPageFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class LandingPageFactory_Factory implements Factory<LandingPageFactory> {
  /**
   * Each call yields a separate instance, so callers never share one.
   */
  @Override
  public final LandingPageFactory get() {
    return new LandingPageFactory();
  }

  public static final class InstanceHolder {
  }
}
