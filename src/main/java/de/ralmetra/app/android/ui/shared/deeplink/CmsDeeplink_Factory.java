/*
 * Dagger factory that builds CmsDeeplink objects from one Tracking dependency.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * get() fetches Tracking from the stored provider and passes it to newInstance, so each call
 * yields a new CmsDeeplink. Nothing is reused between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CmsDeeplink_Factory implements Factory<CmsDeeplink> {
  private final Provider<Tracking> trackingProvider;

  public CmsDeeplink_Factory(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CmsDeeplink get() {
    return newInstance(trackingProvider.get());
  }

  public static CmsDeeplink_Factory create(Provider<Tracking> trackingProvider) {
    return new CmsDeeplink_Factory(trackingProvider);
  }

  public static CmsDeeplink newInstance(Tracking tracking) {
    return new CmsDeeplink(tracking);
  }
}
