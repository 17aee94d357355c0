package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideRegistrationTrackingProvidesAdapter extends ProvidesBinding<RegistrationTracking>
    implements Provider<RegistrationTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvideRegistrationTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal RegistrationTracking's full name. True mirrors @Singleton on the provider
    // method, and setLibrary mirrors the module's library = true.
    super("de.ralmetra.app.android.tracking.RegistrationTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideRegistrationTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public RegistrationTracking get() {
    return module.provideRegistrationTracking();
  }
}
