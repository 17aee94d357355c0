/*
 * Produces TrackingImpl by combining a FirebaseTrackingImpl and an AdjustTrackingImpl, each
 * resolved from its provider when get() runs. Both dependency types have their own factories in
 * this package, which puts this factory one level above them.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a TrackingImpl from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackingImpl_Factory implements Factory<TrackingImpl> {
  private final Provider<FirebaseTrackingImpl> firebaseTrackingProvider;
  private final Provider<AdjustTrackingImpl> adjustTrackingProvider;

  public TrackingImpl_Factory(Provider<FirebaseTrackingImpl> firebaseTrackingProvider, Provider<AdjustTrackingImpl> adjustTrackingProvider) {
    this.firebaseTrackingProvider = firebaseTrackingProvider;
    this.adjustTrackingProvider = adjustTrackingProvider;
  }

  @Override
  public TrackingImpl get() {
    // The Firebase tracker comes first, then Adjust, matching the parameter order of newInstance
    // and the TrackingImpl constructor.
    return newInstance(firebaseTrackingProvider.get(), adjustTrackingProvider.get());
  }

  public static TrackingImpl_Factory create(Provider<FirebaseTrackingImpl> firebaseTrackingProvider, Provider<AdjustTrackingImpl> adjustTrackingProvider) {
    return new TrackingImpl_Factory(firebaseTrackingProvider, adjustTrackingProvider);
  }

  public static TrackingImpl newInstance(FirebaseTrackingImpl firebaseTracking, AdjustTrackingImpl adjustTracking) {
    return new TrackingImpl(firebaseTracking, adjustTracking);
  }
}
