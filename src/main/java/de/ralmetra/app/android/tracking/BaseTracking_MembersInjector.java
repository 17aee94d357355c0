/*
 * Fills the trackingLayer field of a BaseTracking from a provider. injectMembers takes a new value
 * from the provider on each call and passes it to the static injectTrackingLayer. Other injectors
 * call that same static method to set the inherited field on their subclasses.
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
public final class BaseTracking_MembersInjector<S extends StringValue, E extends StringValue> implements MembersInjector<BaseTracking<S, E>> {
  private final Provider<TrackingLayer> trackingLayerProvider;

  public BaseTracking_MembersInjector(Provider<TrackingLayer> trackingLayerProvider) {
    this.trackingLayerProvider = trackingLayerProvider;
  }

  // The type parameters only fix the BaseTracking type. The same provider serves every
  // parameterisation.
  public static <S extends StringValue, E extends StringValue> MembersInjector<BaseTracking<S, E>> create(
      Provider<TrackingLayer> trackingLayerProvider) {
    return new BaseTracking_MembersInjector<S, E>(trackingLayerProvider);
  }

  @Override
  public void injectMembers(BaseTracking<S, E> instance) {
    injectTrackingLayer(instance, trackingLayerProvider.get());
  }

  // Writes the field directly, so BaseTracking.trackingLayer must be visible from this package.
  @InjectedFieldSignature("de.ralmetra.app.android.tracking.BaseTracking.trackingLayer")
  public static <S extends StringValue, E extends StringValue> void injectTrackingLayer(
      BaseTracking<S, E> instance, TrackingLayer trackingLayer) {
    instance.trackingLayer = trackingLayer;
  }
}
