package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PromotionEntityFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class PromotionEntityFactory_Factory implements Factory<PromotionEntityFactory> {
  /**
   * Each call yields a separate instance, so callers never share one.
   */
  @Override
  public final PromotionEntityFactory get() {
    return new PromotionEntityFactory();
  }

  public static final class InstanceHolder {
  }
}
