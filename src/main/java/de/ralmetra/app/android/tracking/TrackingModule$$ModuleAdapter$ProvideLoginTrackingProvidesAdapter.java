package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideLoginTrackingProvidesAdapter extends ProvidesBinding<LoginTracking>
    implements Provider<LoginTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvideLoginTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal LoginTracking's full name. True mirrors @Singleton on the provider, and
    // setLibrary mirrors library = true.
    super("de.ralmetra.app.android.tracking.LoginTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideLoginTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public LoginTracking get() {
    return module.provideLoginTracking();
  }
}
