/*
 * Builds MainNavigationController objects: get() draws an AppRatingController and a Tracking from
 * the providers and passes them to newInstance(), which calls the constructor.
 */
package de.ralmetra.app.android.ui.main;

import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a MainNavigationController from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainNavigationController_Factory implements Factory<MainNavigationController> {
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<Tracking> trackingProvider;

  public MainNavigationController_Factory(Provider<AppRatingController> appRatingControllerProvider, Provider<Tracking> trackingProvider) {
    this.appRatingControllerProvider = appRatingControllerProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Keeps no instance of its own, so each call builds a new controller; the Singleton scope
   * recorded in the annotation is not enforced here.
   */
  @Override
  public MainNavigationController get() {
    return newInstance(appRatingControllerProvider.get(), trackingProvider.get());
  }

  /**
   * Same as the constructor, written as a static method.
   */
  public static MainNavigationController_Factory create(Provider<AppRatingController> appRatingControllerProvider, Provider<Tracking> trackingProvider) {
    return new MainNavigationController_Factory(appRatingControllerProvider, trackingProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand; the argument order matches
   * the constructor.
   */
  public static MainNavigationController newInstance(AppRatingController appRatingController, Tracking tracking) {
    return new MainNavigationController(appRatingController, tracking);
  }
}
