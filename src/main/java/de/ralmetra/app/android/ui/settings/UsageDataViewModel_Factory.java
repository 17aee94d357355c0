/*
 * Builds UsageDataViewModel instances for Dagger from seven dependency providers. create wraps the
 * providers once. Each get() then pulls a value from every provider, in constructor order, and
 * passes them to newInstance. newInstance calls the view model constructor directly. Whether two
 * view models share a dependency depends on that provider's binding, not on this class.
 */
package de.ralmetra.app.android.ui.settings;

import de.ralmetra.app.android.business.AdMeController;
import de.ralmetra.app.android.business.PrivacyController;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.ui.shared.tracking.Tracking;
import de.ralmetra.app.android.ui.shared.tracking.TrackingController;
import de.ralmetra.app.business.repository.LegalsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a UsageDataViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsageDataViewModel_Factory implements Factory<UsageDataViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created until get() runs. The seven fields
   * match the constructor parameters one to one.
   */
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<PrivacyController> privacyControllerProvider;
  private final Provider<AdMeController> adMeControllerProvider;
  private final Provider<LegalsRepository> legalsRepositoryProvider;
  private final Provider<LegalNoteManager> legalNoteManagerProvider;
  private final Provider<TrackingController> trackingControllerProvider;
  private final Provider<Tracking> trackingProvider;

  public UsageDataViewModel_Factory(Provider<ProfileManager> profileManagerProvider, Provider<PrivacyController> privacyControllerProvider, Provider<AdMeController> adMeControllerProvider, Provider<LegalsRepository> legalsRepositoryProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<TrackingController> trackingControllerProvider, Provider<Tracking> trackingProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.adMeControllerProvider = adMeControllerProvider;
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Every call resolves every provider again and returns a new view model, so two calls give two
   * distinct instances.
   */
  @Override
  public UsageDataViewModel get() {
    return newInstance(profileManagerProvider.get(), privacyControllerProvider.get(), adMeControllerProvider.get(), legalsRepositoryProvider.get(), legalNoteManagerProvider.get(), trackingControllerProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry for Dagger's component code; it is equivalent to calling the constructor with the
   * same seven providers.
   */
  public static UsageDataViewModel_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<PrivacyController> privacyControllerProvider, Provider<AdMeController> adMeControllerProvider, Provider<LegalsRepository> legalsRepositoryProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<TrackingController> trackingControllerProvider, Provider<Tracking> trackingProvider) {
    return new UsageDataViewModel_Factory(profileManagerProvider, privacyControllerProvider, adMeControllerProvider, legalsRepositoryProvider, legalNoteManagerProvider, trackingControllerProvider, trackingProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers. Arguments are passed on by position,
   * so their order must match the UsageDataViewModel constructor exactly.
   */
  public static UsageDataViewModel newInstance(ProfileManager profileManager, PrivacyController privacyController, AdMeController adMeController, LegalsRepository legalsRepository, LegalNoteManager legalNoteManager, TrackingController trackingController, Tracking tracking) {
    return new UsageDataViewModel(profileManager, privacyController, adMeController, legalsRepository, legalNoteManager, trackingController, tracking);
  }
}
