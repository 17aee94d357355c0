/*
 * Dagger factory that creates a CollectionCampaignFactory from a provided kotlinx-datetime
 * TimeZone. Each get() reads the time zone from the provider at that moment and builds a new
 * instance through newInstance.
 */
package de.ralmetra.app.android.business.campaign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.datetime.TimeZone;

/**
 * The ScopeMetadata annotation names no scope, and get() itself never caches, so every call yields
 * a new object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionCampaignFactory_Factory implements Factory<CollectionCampaignFactory> {
  private final Provider<TimeZone> timeZoneProvider;

  public CollectionCampaignFactory_Factory(Provider<TimeZone> timeZoneProvider) {
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public CollectionCampaignFactory get() {
    return newInstance(timeZoneProvider.get());
  }

  public static CollectionCampaignFactory_Factory create(Provider<TimeZone> timeZoneProvider) {
    return new CollectionCampaignFactory_Factory(timeZoneProvider);
  }

  public static CollectionCampaignFactory newInstance(TimeZone timeZone) {
    return new CollectionCampaignFactory(timeZone);
  }
}
