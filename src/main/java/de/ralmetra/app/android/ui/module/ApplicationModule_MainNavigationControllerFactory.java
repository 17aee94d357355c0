/*
 * Builds a new MainNavigationController on each get() from three provided collaborators: an
 * app-rating controller, an SGController and a ScreenTracker. The AppRatingController and
 * ScreenTracker types match what two other ApplicationModule factories in this package produce.
 */
package de.ralmetra.app.android.ui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.ui.main.MainNavigationController;
import de.ralmetra.app.android.ui.scanandgo.SGController;
import de.ralmetra.app.android.ui.shared.tracking.ScreenTracker;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_MainNavigationControllerFactory implements Factory<MainNavigationController> {
  /**
   * Kept only for the null check in get(); none of the module's methods is called.
   */
  private final ApplicationModule module;

  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<SGController> sgControllerProvider;

  private final Provider<ScreenTracker> screenTrackerProvider;

  public ApplicationModule_MainNavigationControllerFactory(ApplicationModule module,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<SGController> sgControllerProvider,
      Provider<ScreenTracker> screenTrackerProvider) {
    this.module = module;
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.sgControllerProvider = sgControllerProvider;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public MainNavigationController get() {
    // Providers are called before the module is checked, so their work is done even when the
    // module is null and the call then throws.
    ApplicationModule module = this.module;
    AppRatingController appRatingController = appRatingControllerProvider.get();
    SGController sgController = sgControllerProvider.get();
    ScreenTracker screenTracker = screenTrackerProvider.get();
    Objects.requireNonNull(module);
    return new MainNavigationController(appRatingController, sgController, screenTracker);
  }
}
