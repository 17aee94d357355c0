/*
 * Dagger-generated factory that builds LotteryParticipationPresenter from six providers. get pulls
 * one value from each provider per call and passes them to newInstance, which calls the injected
 * constructor with the same parameters in the same order. create is a static equivalent of the
 * constructor. Whether the managers are shared between presenters depends on how each provider is
 * bound, not on this class.
 */
package de.ralmetra.app.android.ui.lottery.participation;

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
 * The empty scope and qualifier metadata record that the presenter is unscoped and no parameter
 * carries a qualifier, so each get yields a new presenter.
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
public final class LotteryParticipationPresenter_Factory implements Factory<LotteryParticipationPresenter> {
  // One provider per constructor parameter; the field order mirrors the presenter's parameter
  // list.
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider;

  private final Provider<Tracking> trackingProvider;

  public LotteryParticipationPresenter_Factory(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.couponDisplayModelFactoryProvider = couponDisplayModelFactoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public LotteryParticipationPresenter get() {
    return newInstance(couponManagerProvider.get(), legalNoteManagerProvider.get(), lotteryManagerProvider.get(), profileManagerProvider.get(), couponDisplayModelFactoryProvider.get(), trackingProvider.get());
  }

  public static LotteryParticipationPresenter_Factory create(Provider<CouponManager> couponManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<CouponDisplayModelFactory> couponDisplayModelFactoryProvider, Provider<Tracking> trackingProvider) {
    return new LotteryParticipationPresenter_Factory(couponManagerProvider, legalNoteManagerProvider, lotteryManagerProvider, profileManagerProvider, couponDisplayModelFactoryProvider, trackingProvider);
  }

  // Lets callers holding ready instances build the presenter without providers; the argument order
  // must match the presenter's constructor.
  public static LotteryParticipationPresenter newInstance(CouponManager couponManager, LegalNoteManager legalNoteManager, LotteryManager lotteryManager, ProfileManager profileManager, CouponDisplayModelFactory couponDisplayModelFactory, Tracking tracking) {
    return new LotteryParticipationPresenter(couponManager, legalNoteManager, lotteryManager, profileManager, couponDisplayModelFactory, tracking);
  }
}
