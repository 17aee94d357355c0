package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideOnboardingTrackingProvidesAdapter extends ProvidesBinding<OnboardingTracking>
    implements Provider<OnboardingTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvideOnboardingTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal OnboardingTracking's full name. True marks the binding singleton, and
    // setLibrary mirrors the module's library = true.
    super("de.ralmetra.app.android.tracking.OnboardingTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideOnboardingTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public OnboardingTracking get() {
    return module.provideOnboardingTracking();
  }
}
