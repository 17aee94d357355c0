/*
 * Dagger factory for PromotionEntityFactory, which takes no constructor arguments. create always
 * returns the one shared factory, while get constructs a fresh PromotionEntityFactory through
 * newInstance on every call.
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
public final class PromotionEntityFactory_Factory implements Factory<PromotionEntityFactory> {
  @Override
  public PromotionEntityFactory get() {
    return newInstance();
  }

  public static PromotionEntityFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionEntityFactory newInstance() {
    return new PromotionEntityFactory();
  }

  // Class-holder idiom: INSTANCE is built on first use by create, exactly once per class loader.
  private static final class InstanceHolder {
    static final PromotionEntityFactory_Factory INSTANCE = new PromotionEntityFactory_Factory();
  }
}
