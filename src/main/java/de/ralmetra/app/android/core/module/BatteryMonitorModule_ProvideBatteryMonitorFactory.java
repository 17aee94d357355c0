/*
 * Supplies a BatteryMonitor by handing the application instance from its provider to a new monitor
 * on every get() call.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.BatteryMonitor;
import de.ralmetra.app.android.core.RalmetraApplication;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger factory that builds a BatteryMonitor from the RalmetraApplication.
 */
@DaggerGenerated
public final class BatteryMonitorModule_ProvideBatteryMonitorFactory implements Factory<BatteryMonitor> {
  private final BatteryMonitorModule module;

  private final Provider<RalmetraApplication> applicationProvider;

  /**
   * Keeps the provider unresolved until get(), so the application is looked up per request.
   */
  public BatteryMonitorModule_ProvideBatteryMonitorFactory(BatteryMonitorModule module,
      Provider<RalmetraApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BatteryMonitor get() {
    RalmetraApplication application = applicationProvider.get();
    // The module is never called; this check throws NullPointerException for a null module after
    // the application has already been fetched.
    Objects.requireNonNull(module);
    return new BatteryMonitor(application);
  }
}
