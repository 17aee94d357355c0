package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideCouponTrackingProvidesAdapter extends ProvidesBinding<CouponTracking>
    implements Provider<CouponTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvideCouponTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal CouponTracking's full name. True marks the binding singleton, and
    // setLibrary matches the module's library = true.
    super("de.ralmetra.app.android.tracking.CouponTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideCouponTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public CouponTracking get() {
    return module.provideCouponTracking();
  }
}
