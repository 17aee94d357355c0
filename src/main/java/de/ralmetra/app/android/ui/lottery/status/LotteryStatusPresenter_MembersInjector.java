package de.ralmetra.app.android.ui.lottery.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;

/**
 * Sets four LotteryStatusPresenter fields directly. Renaming any of them, or making one private,
 * breaks these assignments.
 */
@DaggerGenerated
@QualifierMetadata
public final class LotteryStatusPresenter_MembersInjector implements MembersInjector<LotteryStatusPresenter> {
  /**
   * Assigns without a null check. A null argument is stored and only surfaces when the presenter
   * uses the field.
   */
  @InjectedFieldSignature
  public static void injectCouponManager(LotteryStatusPresenter instance, CouponManager couponManager
      ) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature
  public static void injectLegalNoteManager(LotteryStatusPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  @InjectedFieldSignature
  public static void injectLotteryManager(LotteryStatusPresenter instance,
      LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature
  public static void injectDisplayModelMapper(LotteryStatusPresenter instance,
      LotteryStatusDisplayModelMapper displayModelMapper) {
    instance.displayModelMapper = displayModelMapper;
  }
}
