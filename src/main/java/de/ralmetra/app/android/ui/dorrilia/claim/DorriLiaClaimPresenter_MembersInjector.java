/*
 * Supplies static setters for DorriLiaClaimPresenter's account info, animation helper,
 * DorriLiaWebService, coupon manager and lottery manager, each of which replaces any previous
 * value. injectMembers itself does no work, so the fields are set only by calling those setters;
 * the calls are independent and can come in any order.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.web.lottery.DorriLiaWebService;

/**
 * Assigns the five injected fields of DorriLiaClaimPresenter, one per static method. Each writes
 * straight to the field, so the fields cannot be private.
 */
@DaggerGenerated
@QualifierMetadata
public final class DorriLiaClaimPresenter_MembersInjector implements MembersInjector<DorriLiaClaimPresenter> {
  /**
   * Field values come only from the static methods; this method changes nothing.
   */
  @Override
  public void injectMembers(DorriLiaClaimPresenter instance) {
  }

  /**
   * The annotation names the target field by its full path, linking this setter to
   * DorriLiaClaimPresenter.accountInfo.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter.accountInfo")
  public static void injectAccountInfo(DorriLiaClaimPresenter instance,
      AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter.animationHelper")
  public static void injectAnimationHelper(DorriLiaClaimPresenter instance,
      DorriLiaAnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter.dorriLiaWebService")
  public static void injectDorriLiaWebService(DorriLiaClaimPresenter instance,
      DorriLiaWebService dorriLiaWebService) {
    // Passing null here stores null; no check guards the assignment.
    instance.dorriLiaWebService = dorriLiaWebService;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter.couponManager")
  public static void injectCouponManager(DorriLiaClaimPresenter instance,
      CouponManager couponManager) {
    // The same CouponManager type is also injected into the participation and result presenters;
    // whether they share one instance is decided by the caller.
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter.lotteryManager")
  public static void injectLotteryManager(DorriLiaClaimPresenter instance,
      LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }
}
