package de.ralmetra.app.android.tracking;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideWalletTrackingProvidesAdapter extends ProvidesBinding<WalletTracking>
    implements Provider<WalletTracking> {
  private final TrackingModule module;

  public TrackingModule$$ModuleAdapter$ProvideWalletTrackingProvidesAdapter(TrackingModule module) {
    // The key must equal WalletTracking's full name. True marks the binding singleton, and
    // setLibrary mirrors library = true.
    super("de.ralmetra.app.android.tracking.WalletTracking", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideWalletTracking");
    this.module = module;
    setLibrary(true);
  }

  @Override public WalletTracking get() {
    return module.provideWalletTracking();
  }
}
