/*
 * Dagger factory that builds MoreDeeplink objects from a single Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Holds only the Tracking provider. Every get() resolves it and constructs a fresh MoreDeeplink
 * through newInstance, and nothing is cached between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MoreDeeplink_Factory implements Factory<MoreDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public MoreDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public MoreDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static MoreDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new MoreDeeplink_Factory(trackingProvider);
  }

  public static MoreDeeplink newInstance(Tracking tracking) {
    return new MoreDeeplink(tracking);
  }
}
