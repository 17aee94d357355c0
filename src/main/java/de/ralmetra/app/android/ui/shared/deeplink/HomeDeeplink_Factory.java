/*
 * Dagger factory that creates HomeDeeplink objects from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() resolves Tracking from the single stored provider and hands it to newInstance, returning a
 * new HomeDeeplink each time. create only wraps a provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeDeeplink_Factory implements Factory<HomeDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public HomeDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public HomeDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static HomeDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new HomeDeeplink_Factory(trackingProvider);
  }

  public static HomeDeeplink newInstance(Tracking tracking) {
    return new HomeDeeplink(tracking);
  }
}
