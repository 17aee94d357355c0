/*
 * Supplies the four manager dependencies of DorriLiaParticipationPresenter. It is built with one
 * Provider per manager. injectMembers asks each provider for a value at injection time and hands
 * it, together with the presenter, to the matching static setter. The writes follow the field
 * order: coupon, lottery, legal note, then profile manager.
 */
package de.ralmetra.app.android.dorrilia.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.account.ProfileManager;

/**
 * Dagger-generated injector type; its field setters stand in DorriLiaParticipationContentView_MembersInjector.
 */
@DaggerGenerated
public final class DorriLiaParticipationPresenter_MembersInjector
    implements MembersInjector<DorriLiaParticipationPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs. Each
   * call asks every provider again, and whether that yields a shared or a fresh instance depends
   * on how the provider was bound.
   */
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<LotteryManager> lotteryManagerProvider;
  private final Provider<LegalNoteManager> legalNoteManagerProvider;
  private final Provider<ProfileManager> profileManagerProvider;

  public DorriLiaParticipationPresenter_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<ProfileManager> profileManagerProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the same argument order.
   */
  public static MembersInjector<DorriLiaParticipationPresenter> create(Provider<CouponManager> couponManagerProvider, Provider<LotteryManager> lotteryManagerProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<ProfileManager> profileManagerProvider) {
    return new DorriLiaParticipationPresenter_MembersInjector(couponManagerProvider, lotteryManagerProvider, legalNoteManagerProvider, profileManagerProvider);
  }

  @Override
  public void injectMembers(DorriLiaParticipationPresenter instance) {
    DorriLiaParticipationContentView_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    DorriLiaParticipationContentView_MembersInjector.injectLotteryManager(instance, lotteryManagerProvider.get());
    DorriLiaParticipationContentView_MembersInjector.injectLegalNoteManager(instance, legalNoteManagerProvider.get());
    DorriLiaParticipationContentView_MembersInjector.injectProfileManager(instance, profileManagerProvider.get());
  }
}
