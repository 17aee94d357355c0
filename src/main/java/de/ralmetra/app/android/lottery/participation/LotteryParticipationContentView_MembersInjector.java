/*
 * Dagger members injector for LotteryParticipationContentView. injectMembers sets only the picasso
 * field, taking a fresh value from its provider on each call. The other static setters write the
 * couponManager, legalNoteManager, lotteryManager and profileManager fields of
 * LotteryParticipationPresenter, and injectMembers does not call them.
 */
package de.ralmetra.app.android.lottery.participation;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.lottery.LotteryManager;

import javax.inject.Provider;

@DaggerGenerated
public final class LotteryParticipationContentView_MembersInjector implements MembersInjector<LotteryParticipationContentView> {
  /**
   * Supplies the Picasso instance each time injectMembers runs.
   */
  private final Provider<Picasso> picassoProvider;

  public LotteryParticipationContentView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(LotteryParticipationContentView instance) {
    // Calls the provider once per injection, so the provider decides whether instances are shared.
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The signature string names the presenter field being set; this setter takes a
   * LotteryParticipationPresenter, not the content view.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.participation.LotteryParticipationPresenter.couponManager")
  public static void injectCouponManager(LotteryParticipationPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.participation.LotteryParticipationPresenter.legalNoteManager")
  public static void injectLegalNoteManager(LotteryParticipationPresenter instance, LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.participation.LotteryParticipationPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryParticipationPresenter instance, LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  /**
   * The only setter that injectMembers uses; it writes the view's package-visible picasso field
   * directly.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.lottery.participation.LotteryParticipationContentView.picasso")
  public static void injectPicasso(LotteryParticipationContentView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.participation.LotteryParticipationPresenter.profileManager")
  public static void injectProfileManager(LotteryParticipationPresenter instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
