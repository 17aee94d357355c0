/*
 * Supplies the TrackingLayer binding by calling TrackingModule.provideNetworkMonitor with the
 * application from its provider. get() fetches the application and calls the module on every call,
 * and nothing is cached in this class. The singleton scope is recorded only as metadata. The
 * static provideNetworkMonitor lets callers use the module method directly, with the same null
 * check.
 */
package de.ralmetra.app.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.core.RalmetraApplication;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackingModule_ProvideNetworkMonitorFactory implements Factory<TrackingLayer> {
  private final TrackingModule module;

  private final Provider<RalmetraApplication> ralmetraApplicationProvider;

  public TrackingModule_ProvideNetworkMonitorFactory(TrackingModule module,
      Provider<RalmetraApplication> ralmetraApplicationProvider) {
    this.module = module;
    this.ralmetraApplicationProvider = ralmetraApplicationProvider;
  }

  @Override
  public TrackingLayer get() {
    // Each call pulls the application again and asks the module for a new result.
    return provideNetworkMonitor(module, ralmetraApplicationProvider.get());
  }

  public static TrackingModule_ProvideNetworkMonitorFactory create(TrackingModule module,
      Provider<RalmetraApplication> ralmetraApplicationProvider) {
    return new TrackingModule_ProvideNetworkMonitorFactory(module, ralmetraApplicationProvider);
  }

  public static TrackingLayer provideNetworkMonitor(TrackingModule instance,
      RalmetraApplication ralmetraApplication) {
    // A null from the module method throws NullPointerException here, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(ralmetraApplication));
  }
}
