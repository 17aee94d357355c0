/*
 * Dagger factory that builds ProductDetailsDeeplink objects, each from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * The Tracking provider is the only state. get() resolves it and passes the result to newInstance,
 * so repeated calls return distinct ProductDetailsDeeplink objects, and create just wraps a
 * provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductDetailsDeeplink_Factory implements Factory<ProductDetailsDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public ProductDetailsDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ProductDetailsDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static ProductDetailsDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new ProductDetailsDeeplink_Factory(trackingProvider);
  }

  public static ProductDetailsDeeplink newInstance(Tracking tracking) {
    return new ProductDetailsDeeplink(tracking);
  }
}
