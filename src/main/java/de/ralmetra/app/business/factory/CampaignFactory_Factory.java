package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for CampaignFactory, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class CampaignFactory_Factory implements Factory<CampaignFactory> {
  /**
   * Returns a new object on every call; nothing is cached here.
   */
  @Override
  public final CampaignFactory get() {
    return new CampaignFactory();
  }

  public static final class InstanceHolder {
  }
}
