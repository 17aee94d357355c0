package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideProfileTrackingProvidesAdapter extends ProvidesBinding<ProfileTracking>
    implements Provider<ProfileTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvideProfileTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal ProfileTracking's full name. True mirrors @Singleton on the provider, and
    // setLibrary mirrors library = true.
    super("de.ralmetra.app.android.tracking.ProfileTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideProfileTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public ProfileTracking get() {
    return module.provideProfileTracking();
  }
}
