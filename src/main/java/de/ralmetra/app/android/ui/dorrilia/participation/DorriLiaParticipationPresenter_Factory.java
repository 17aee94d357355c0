/*
 * Dagger factory for the participation presenter. It keeps one provider for each of the six
 * constructor dependencies. get resolves all of them and passes them, in constructor order, to
 * newInstance, which calls the constructor. create and the constructor only store the providers,
 * so nothing is resolved until get is called.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * Registered with Dagger as the provider type for DorriLiaParticipationPresenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DorriLiaParticipationPresenter_Factory implements Factory<DorriLiaParticipationPresenter> {
  // Providers are stored unresolved. Reading them is deferred until a presenter is actually
  // requested.
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<Tracking> trackingProvider;

  // Order is coupon manager, legal note manager, lottery manager, profile manager, display model
  // factory, tracking. It must match both create and newInstance.
  public DorriLiaParticipationPresenter_Factory(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public DorriLiaParticipationPresenter get() {
    // Each call resolves all six providers and builds a new presenter. Nothing here caches the
    // result, so two get calls return two presenters.
    return newInstance(couponManagerProvider.get(), legalNoteManagerProvider.get(), lotteryManagerProvider.get(), profileManagerProvider.get(), couponDisplayModelFactoryProvider.get(), trackingProvider.get());
  }

  // Static entry point that wraps the same providers in a new factory. Argument order matches the
  // constructor.
  public static DorriLiaParticipationPresenter_Factory create(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider) {
    return new DorriLiaParticipationPresenter_Factory(couponManagerProvider, legalNoteManagerProvider, lotteryManagerProvider, profileManagerProvider, couponDisplayModelFactoryProvider, trackingProvider);
  }

  // Lets a caller that already holds the six dependencies build a presenter without any providers.
  public static DorriLiaParticipationPresenter newInstance(CouponManager couponManager, LegalNoteManager legalNoteManager, LotteryManager lotteryManager, ProfileManager profileManager, CouponDisplayModelFactory couponDisplayModelFactory, Tracking tracking) {
    return new DorriLiaParticipationPresenter(couponManager, legalNoteManager, lotteryManager, profileManager, couponDisplayModelFactory, tracking);
  }
}
