/*
 * Fills both trackingLayer fields of a CouponTracking. The inherited field is set through
 * BaseTracking's injector, then the field the annotation places on CouponTracking itself. Each
 * field gets its own provider.get() result, so the two hold the same object only when the provider
 * returns one instance.
 */
package de.ralmetra.app.android.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponTracking_MembersInjector implements MembersInjector<CouponTracking> {
  private final Provider<TrackingLayer> trackingLayerProvider;

  public CouponTracking_MembersInjector(Provider<TrackingLayer> trackingLayerProvider) {
    this.trackingLayerProvider = trackingLayerProvider;
  }

  public static MembersInjector<CouponTracking> create(Provider<TrackingLayer> trackingLayerProvider) {
    return new CouponTracking_MembersInjector(trackingLayerProvider);
  }

  @Override
  public void injectMembers(CouponTracking instance) {
    // The base field is set first. The next line then sets the subclass's field.
    BaseTracking_MembersInjector.injectTrackingLayer(instance, trackingLayerProvider.get());
    injectTrackingLayer(instance, trackingLayerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.tracking.CouponTracking.trackingLayer")
  public static void injectTrackingLayer(CouponTracking instance, TrackingLayer trackingLayer) {
    instance.trackingLayer = trackingLayer;
  }
}
