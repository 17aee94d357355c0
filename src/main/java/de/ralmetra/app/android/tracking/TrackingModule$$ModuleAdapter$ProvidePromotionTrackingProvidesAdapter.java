package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvidePromotionTrackingProvidesAdapter extends ProvidesBinding<PromotionTracking>
    implements Provider<PromotionTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvidePromotionTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal PromotionTracking's full name. True marks the binding singleton, and
    // setLibrary mirrors the module's library = true.
    super("de.ralmetra.app.android.tracking.PromotionTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "providePromotionTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public PromotionTracking get() {
    return module.providePromotionTracking();
  }
}
