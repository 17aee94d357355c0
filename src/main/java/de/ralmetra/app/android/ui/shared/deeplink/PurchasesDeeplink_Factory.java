/*
 * Dagger factory that creates PurchasesDeeplink objects from a single Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Keeps one Tracking provider. Each get() resolves it and returns a new PurchasesDeeplink built by
 * newInstance, caching nothing, while create only wraps a provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchasesDeeplink_Factory implements Factory<PurchasesDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public PurchasesDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public PurchasesDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static PurchasesDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new PurchasesDeeplink_Factory(trackingProvider);
  }

  public static PurchasesDeeplink newInstance(Tracking tracking) {
    return new PurchasesDeeplink(tracking);
  }
}
