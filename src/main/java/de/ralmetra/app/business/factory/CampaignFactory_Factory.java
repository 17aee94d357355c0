/*
 * Dagger factory for CampaignFactory, which has no dependencies. create returns one shared
 * factory, yet get and newInstance construct a fresh CampaignFactory on every call, so any reuse
 * is decided by the component.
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
public final class CampaignFactory_Factory implements Factory<CampaignFactory> {
  @Override
  public CampaignFactory get() {
    return newInstance();
  }

  public static CampaignFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CampaignFactory newInstance() {
    return new CampaignFactory();
  }

  // Holder idiom: the JVM builds INSTANCE only when create first touches this class, and does so
  // once.
  private static final class InstanceHolder {
    static final CampaignFactory_Factory INSTANCE = new CampaignFactory_Factory();
  }
}
