/*
 * Supplies WalletTracking from TrackingModule.provideWalletTracking, which takes no arguments, so
 * the factory holds only the module. get() and the static method both call into the module every
 * time.
 */
package de.ralmetra.app.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackingModule_ProvideWalletTrackingFactory implements Factory<WalletTracking> {
  private final TrackingModule module;

  public TrackingModule_ProvideWalletTrackingFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public WalletTracking get() {
    return provideWalletTracking(module);
  }

  public static TrackingModule_ProvideWalletTrackingFactory create(TrackingModule module) {
    return new TrackingModule_ProvideWalletTrackingFactory(module);
  }

  public static WalletTracking provideWalletTracking(TrackingModule instance) {
    // A null returned by the module throws NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletTracking());
  }
}
