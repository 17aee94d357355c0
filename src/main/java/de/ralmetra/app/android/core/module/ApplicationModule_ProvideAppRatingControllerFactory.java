/*
 * Returns a new AppRatingController on every get(), built with its no-argument constructor; the
 * stored module only has to be non-null.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.rating.AppRatingController;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideAppRatingControllerFactory implements Factory<AppRatingController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppRatingControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppRatingController get() {
    // A null module throws NullPointerException here before any controller is built.
    Objects.requireNonNull(module);
    return new AppRatingController();
  }
}
