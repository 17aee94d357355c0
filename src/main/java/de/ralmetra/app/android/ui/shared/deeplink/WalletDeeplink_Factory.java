/*
 * Dagger factory that builds WalletDeeplink objects from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Keeps one Tracking provider. Each get() resolves it and returns a new WalletDeeplink built by
 * newInstance, and create just wraps a provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletDeeplink_Factory implements Factory<WalletDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public WalletDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public WalletDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static WalletDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new WalletDeeplink_Factory(trackingProvider);
  }

  public static WalletDeeplink newInstance(Tracking tracking) {
    return new WalletDeeplink(tracking);
  }
}
