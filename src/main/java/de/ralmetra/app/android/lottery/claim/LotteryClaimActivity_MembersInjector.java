/*
 * Assigns dependencies to fields. injectMembers takes a Picasso from the provider on each call and
 * sets it on the activity through injectPicasso. The static helpers assign values passed in by the
 * caller, either to the activity's picasso field or to a LotteryClaimPresenter's couponManager,
 * couponsDisplayController, lotteryManager and picasso fields. Only the activity's Picasso comes
 * through the provider.
 */
package de.ralmetra.app.android.lottery.claim;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.lottery.LotteryManager;

import javax.inject.Provider;

@DaggerGenerated
public final class LotteryClaimActivity_MembersInjector implements MembersInjector<LotteryClaimActivity> {
  /**
   * Queried anew on every injectMembers call, so whether instances are shared depends on how the
   * provider is bound.
   */
  private final Provider<Picasso> picassoProvider;

  public LotteryClaimActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.claim.LotteryClaimPresenter.couponManager")
  public static void injectCouponManager(LotteryClaimPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.claim.LotteryClaimPresenter.couponsDisplayController")
  public static void injectCouponsDisplayController(LotteryClaimPresenter instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.claim.LotteryClaimPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryClaimPresenter instance,
      LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.claim.LotteryClaimActivity.picasso")
  public static void injectPicasso(LotteryClaimActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.lottery.claim.LotteryClaimPresenter.picasso")
  public static void injectPresenterPicasso(LotteryClaimPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @Override
  public void injectMembers(LotteryClaimActivity instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the same activity field as injectPicasso.
   */
  public static void injectActivityPicasso(de.ralmetra.app.android.lottery.claim.LotteryClaimActivity instance, com.squareup.picasso.Picasso picasso) {
    instance.picasso = picasso;
  }
}
