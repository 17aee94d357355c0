/*
 * Creates and fills CouponTracking objects. attach resolves the TrackingLayer binding and the
 * BaseTracking members binding, get constructs an instance and injects it, and injectMembers fills
 * this class's field before handing the object to the base adapter. attach has to run first
 * because every later call reads the bindings it stores.
 */
package de.ralmetra.app.android.tracking;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Helper to inject dependencies into {@link CouponTracking} class.
 *
 */
public final class CouponTracking$$InjectAdapter extends Binding<CouponTracking> implements Provider<CouponTracking>, MembersInjector<CouponTracking> {

  private Binding<TrackingLayer> trackingLayer;
  private Binding<BaseTracking> supertype;

  public CouponTracking$$InjectAdapter() {
    // Unlike the base adapter, this one has a provide key, so CouponTracking can itself be
    // requested as a dependency.
    super("de.ralmetra.app.android.tracking.CouponTracking", "members/de.ralmetra.app.android.tracking.CouponTracking", false, CouponTracking.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    this.trackingLayer = (Binding<TrackingLayer>) linker.requestBinding("de.ralmetra.app.android.tracking.TrackingLayer", CouponTracking.class, getClass().getClassLoader());
    this.supertype = (Binding<BaseTracking>) linker.requestBinding("members/de.ralmetra.app.android.tracking.BaseTracking", CouponTracking.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public CouponTracking get() {
    CouponTracking result = new CouponTracking();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(trackingLayer);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CouponTracking object) {
    object.trackingLayer = trackingLayer.get();
    // Without this step the TrackingLayer field declared in BaseTracking would stay unset, because
    // this class declares its own field of the same name.
    supertype.injectMembers(object);
  }
}
