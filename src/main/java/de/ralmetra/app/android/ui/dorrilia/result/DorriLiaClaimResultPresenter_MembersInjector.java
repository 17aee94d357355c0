package de.ralmetra.app.android.ui.dorrilia.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;

/**
 * Writes only couponManager into DorriLiaClaimResultPresenter, with no null check.
 */
@DaggerGenerated
@QualifierMetadata
public final class DorriLiaClaimResultPresenter_MembersInjector implements MembersInjector<DorriLiaClaimResultPresenter> {
  @Override
  public void injectMembers(DorriLiaClaimResultPresenter instance) {
  }

  /**
   * The string names the exact field assigned.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultPresenter.couponManager")
  public static void injectCouponManager(DorriLiaClaimResultPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
