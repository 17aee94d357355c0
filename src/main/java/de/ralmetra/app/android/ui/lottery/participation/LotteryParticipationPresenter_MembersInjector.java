package de.ralmetra.app.android.ui.lottery.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;

/**
 * Each method assigns one LotteryParticipationPresenter field directly, so those four fields must
 * stay non-private and in this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class LotteryParticipationPresenter_MembersInjector implements MembersInjector<LotteryParticipationPresenter> {
  /**
   * The setters are independent and check neither for null nor for an existing value, so calling
   * one twice keeps the last argument.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.couponManager")
  public static void injectCouponManager(LotteryParticipationPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.legalNoteManager")
  public static void injectLegalNoteManager(LotteryParticipationPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryParticipationPresenter instance,
      LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationPresenter.profileManager")
  public static void injectProfileManager(LotteryParticipationPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
