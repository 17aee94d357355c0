/*
 * Dagger factory that builds ShoppingDeeplink objects from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Holds a single Tracking provider. Every get() resolves it and hands it to newInstance, returning
 * a fresh ShoppingDeeplink, and nothing is reused between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShoppingDeeplink_Factory implements Factory<ShoppingDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public ShoppingDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ShoppingDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static ShoppingDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new ShoppingDeeplink_Factory(trackingProvider);
  }

  public static ShoppingDeeplink newInstance(Tracking tracking) {
    return new ShoppingDeeplink(tracking);
  }
}
