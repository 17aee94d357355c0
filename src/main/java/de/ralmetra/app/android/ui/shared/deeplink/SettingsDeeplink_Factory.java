/*
 * Dagger factory that creates SettingsDeeplink objects, each from a single Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * The Tracking provider is the factory's only state. get() resolves it and constructs a new
 * SettingsDeeplink through newInstance on every call, and create only wraps a provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsDeeplink_Factory implements Factory<SettingsDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public SettingsDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public SettingsDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static SettingsDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new SettingsDeeplink_Factory(trackingProvider);
  }

  public static SettingsDeeplink newInstance(Tracking tracking) {
    return new SettingsDeeplink(tracking);
  }
}
