/*
 * Delegates to ApplicationModule.provideApplication, so every get() returns the application
 * instance the module was built with.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.RalmetraApplication;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideBaseApplicationFactory implements Factory<RalmetraApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RalmetraApplication get() {
    RalmetraApplication application = module.provideApplication();
    // A null from the module fails fast with NullPointerException carrying this message instead of
    // reaching consumers.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
