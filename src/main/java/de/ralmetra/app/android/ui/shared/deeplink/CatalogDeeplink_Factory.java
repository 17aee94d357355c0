/*
 * Dagger factory that builds CatalogDeeplink objects, each from a single Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * The only state is the Tracking provider. Every get() asks it for a Tracking and constructs a
 * fresh CatalogDeeplink through newInstance, and create merely wraps a provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogDeeplink_Factory implements Factory<CatalogDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public CatalogDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CatalogDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static CatalogDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new CatalogDeeplink_Factory(trackingProvider);
  }

  public static CatalogDeeplink newInstance(Tracking tracking) {
    return new CatalogDeeplink(tracking);
  }
}
