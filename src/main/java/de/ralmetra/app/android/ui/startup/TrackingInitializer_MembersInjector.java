/*
 * Fills the tracking field of a TrackingInitializer from a Tracking provider, which is queried
 * only when injectMembers runs. The static injectTracking performs the write and can also be
 * called directly to set the field.
 */
package de.ralmetra.app.android.ui.startup;

import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of TrackingInitializer.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrackingInitializer_MembersInjector implements MembersInjector<TrackingInitializer> {
  private final Provider<Tracking> trackingProvider;

  public TrackingInitializer_MembersInjector(Provider<Tracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<TrackingInitializer> create(Provider<Tracking> trackingProvider) {
    return new TrackingInitializer_MembersInjector(trackingProvider);
  }

  @Override
  public void injectMembers(TrackingInitializer instance) {
    injectTracking(instance, trackingProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.startup.TrackingInitializer.tracking")
  public static void injectTracking(TrackingInitializer instance, Tracking tracking) {
    // The direct write needs the tracking field to be visible from this package.
    instance.tracking = tracking;
  }
}
