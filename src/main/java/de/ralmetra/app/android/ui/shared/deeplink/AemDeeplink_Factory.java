/*
 * Dagger factory that creates an AemDeeplink from a single Tracking dependency, asking its
 * provider for Tracking on each get().
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Holds one provider. get() delegates to newInstance, which returns a new AemDeeplink on every
 * call. create only wraps a provider and builds no deeplink yet.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AemDeeplink_Factory implements Factory<AemDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public AemDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public AemDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static AemDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new AemDeeplink_Factory(trackingProvider);
  }

  public static AemDeeplink newInstance(Tracking tracking) {
    return new AemDeeplink(tracking);
  }
}
