/*
 * Supplies the TimeProvider binding as a new DeviceTimeProvider on each call; nothing is needed
 * beyond a non-null module.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.DeviceTimeProvider;
import de.ralmetra.app.android.core.TimeProvider;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimeProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    // A null module makes get() throw NullPointerException before any time provider is created.
    Objects.requireNonNull(module);
    return new DeviceTimeProvider();
  }
}
