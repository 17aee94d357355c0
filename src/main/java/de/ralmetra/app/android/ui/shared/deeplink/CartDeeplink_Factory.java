/*
 * Dagger factory that produces CartDeeplink objects from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() resolves Tracking from the stored provider and builds a new CartDeeplink through
 * newInstance on every call, caching nothing. create just wraps the provider in a factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartDeeplink_Factory implements Factory<CartDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public CartDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CartDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static CartDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new CartDeeplink_Factory(trackingProvider);
  }

  public static CartDeeplink newInstance(Tracking tracking) {
    return new CartDeeplink(tracking);
  }
}
