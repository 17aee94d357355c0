/*
 * Returns a new AppRatingController, built with no arguments, on each get(). The stored
 * ApplicationModule is only checked for null first, so a factory built with a null module throws
 * NullPointerException on every call.
 */
package de.ralmetra.app.android.ui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.rating.AppRatingController;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideAppRatingControllerFactory implements Factory<AppRatingController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppRatingControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppRatingController get() {
    Objects.requireNonNull(module);
    return new AppRatingController();
  }
}
