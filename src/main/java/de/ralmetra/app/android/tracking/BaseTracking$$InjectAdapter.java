/*
 * Supplies BaseTracking's injected TrackingLayer field. attach looks the binding up by its key
 * string, getDependencies reports it, and injectMembers copies its value into an instance, so
 * attach must run before injectMembers.
 */
package de.ralmetra.app.android.tracking;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Helper to inject dependencies into {@link BaseTracking} class.
 */
public final class BaseTracking$$InjectAdapter extends Binding<BaseTracking> implements MembersInjector<BaseTracking> {

  private Binding<TrackingLayer> trackingLayer;

  public BaseTracking$$InjectAdapter() {
    // With a null provide key only the members key remains, so this adapter can fill an existing
    // object but never create one.
    super(null, "members/de.ralmetra.app.android.tracking.BaseTracking", false, BaseTracking.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    this.trackingLayer = (Binding<TrackingLayer>) linker.requestBinding("de.ralmetra.app.android.tracking.TrackingLayer", BaseTracking.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(trackingLayer);
  }

  @Override
  public void injectMembers(BaseTracking object) {
    object.trackingLayer = trackingLayer.get();
  }
}
