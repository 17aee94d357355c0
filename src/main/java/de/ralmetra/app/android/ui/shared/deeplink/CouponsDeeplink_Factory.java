/*
 * Dagger factory that creates CouponsDeeplink objects from a single Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Keeps one Tracking provider. Each get() resolves it and returns a new CouponsDeeplink built by
 * newInstance, and create only wraps a provider without building anything.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponsDeeplink_Factory implements Factory<CouponsDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public CouponsDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CouponsDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static CouponsDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new CouponsDeeplink_Factory(trackingProvider);
  }

  public static CouponsDeeplink newInstance(Tracking tracking) {
    return new CouponsDeeplink(tracking);
  }
}
