/*
 * Sets four fields on DorriLiaParticipationPresenter: coupon manager, legal note manager, lottery
 * manager and profile manager. injectMembers performs no assignment, so each field is filled only
 * when its static method is called; the methods do not depend on one another and may run in any
 * order, a repeat call overwriting the earlier value.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;

/**
 * Assigns the four injected fields of DorriLiaParticipationPresenter. Each static method writes
 * one field directly, with no null check.
 */
@DaggerGenerated
@QualifierMetadata
public final class DorriLiaParticipationPresenter_MembersInjector implements MembersInjector<DorriLiaParticipationPresenter> {
  /**
   * Calling this alone leaves the presenter's four fields as they were.
   */
  @Override
  public void injectMembers(DorriLiaParticipationPresenter instance) {
  }

  /**
   * The annotation string carries the full field path, which has to stay in step with the field's
   * name in the presenter.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter.couponManager")
  public static void injectCouponManager(DorriLiaParticipationPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter.legalNoteManager")
  public static void injectLegalNoteManager(DorriLiaParticipationPresenter instance,
      LegalNoteManager legalNoteManager) {
    instance.legalNoteManager = legalNoteManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter.lotteryManager")
  public static void injectLotteryManager(DorriLiaParticipationPresenter instance,
      LotteryManager lotteryManager) {
    // Same LotteryManager type as the claim presenter receives; sharing depends on what the caller
    // passes.
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationPresenter.profileManager")
  public static void injectProfileManager(DorriLiaParticipationPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
