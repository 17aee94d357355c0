/*
 * Dagger factory that builds ScannerDeeplink objects from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() asks the stored provider for Tracking and passes it to newInstance, so every call returns
 * a new ScannerDeeplink. create merely wraps a provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScannerDeeplink_Factory implements Factory<ScannerDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public ScannerDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ScannerDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static ScannerDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new ScannerDeeplink_Factory(trackingProvider);
  }

  public static ScannerDeeplink newInstance(Tracking tracking) {
    return new ScannerDeeplink(tracking);
  }
}
