/*
 * Builds TrackingViewModel instances for Dagger. The four providers are stored when the factory is
 * constructed. Each get() pulls one value from every provider and passes them, in a fixed order,
 * to the static newInstance, which calls the view model constructor. create is the static entry
 * point that wraps the providers in a new factory.
 */
package de.ralmetra.app.android.ui.tracking;

import de.ralmetra.app.android.business.AdMeController;
import de.ralmetra.app.android.business.PrivacyController;
import de.ralmetra.app.android.business.tracking.TrackingPopupController;
import de.ralmetra.app.android.ui.shared.tracking.TrackingController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a TrackingViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingViewModel_Factory implements Factory<TrackingViewModel> {
  /**
   * Providers are kept unresolved, so no dependency is fetched until get() runs.
   */
  private final Provider<PrivacyController> privacyControllerProvider;
  private final Provider<AdMeController> adMeControllerProvider;
  private final Provider<TrackingController> trackingControllerProvider;
  private final Provider<TrackingPopupController> trackingPopupControllerProvider;

  public TrackingViewModel_Factory(Provider<PrivacyController> privacyControllerProvider, Provider<AdMeController> adMeControllerProvider, Provider<TrackingController> trackingControllerProvider, Provider<TrackingPopupController> trackingPopupControllerProvider) {
    this.privacyControllerProvider = privacyControllerProvider;
    this.adMeControllerProvider = adMeControllerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.trackingPopupControllerProvider = trackingPopupControllerProvider;
  }

  @Override
  public TrackingViewModel get() {
    // Every call asks all four providers again. Whether that yields shared or new controller
    // instances depends on how those providers are scoped.
    return newInstance(privacyControllerProvider.get(), adMeControllerProvider.get(), trackingControllerProvider.get(), trackingPopupControllerProvider.get());
  }

  /**
   * Equivalent to the constructor. It exists so generated code can obtain the factory through a
   * static call.
   */
  public static TrackingViewModel_Factory create(Provider<PrivacyController> privacyControllerProvider, Provider<AdMeController> adMeControllerProvider, Provider<TrackingController> trackingControllerProvider, Provider<TrackingPopupController> trackingPopupControllerProvider) {
    return new TrackingViewModel_Factory(privacyControllerProvider, adMeControllerProvider, trackingControllerProvider, trackingPopupControllerProvider);
  }

  /**
   * A caller that already holds resolved dependencies can build the view model here without a
   * factory. The argument order must match the TrackingViewModel constructor.
   */
  public static TrackingViewModel newInstance(PrivacyController privacyController, AdMeController adMeController, TrackingController trackingController, TrackingPopupController trackingPopupController) {
    return new TrackingViewModel(privacyController, adMeController, trackingController, trackingPopupController);
  }
}
