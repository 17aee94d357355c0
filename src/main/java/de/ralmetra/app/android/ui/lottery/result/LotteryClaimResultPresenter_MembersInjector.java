package de.ralmetra.app.android.ui.lottery.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;

@QualifierMetadata
@DaggerGenerated
public final class LotteryClaimResultPresenter_MembersInjector implements MembersInjector<LotteryClaimResultPresenter> {
    /**
     * Overwrites the manager passed to the constructor, so couponManager must stay non-final for
     * this assignment.
     */
    public static void injectCouponManager(LotteryClaimResultPresenter lotteryClaimResultPresenter, CouponManager couponManager) {
        lotteryClaimResultPresenter.couponManager = couponManager;
    }

  /**
   * The class has no injected fields (it is built through its @Inject constructor), so nothing is set.
   */
  @Override
  public void injectMembers(LotteryClaimResultPresenter instance) {
  }
}
