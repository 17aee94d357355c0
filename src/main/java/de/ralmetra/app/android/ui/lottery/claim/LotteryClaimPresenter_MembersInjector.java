/*
 * Sets three fields of a LotteryClaimPresenter that already exists: a coupon manager, a lottery
 * manager and a Picasso image loader. Each value is taken fresh from its provider on every
 * injectMembers call. The static inject methods do the same assignment with a value supplied by
 * hand, without a provider.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;

@DaggerGenerated
@QualifierMetadata
public final class LotteryClaimPresenter_MembersInjector implements MembersInjector<LotteryClaimPresenter> {
  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<LotteryManager> lotteryManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public LotteryClaimPresenter_MembersInjector(Provider<CouponManager> couponManagerProvider,
      Provider<LotteryManager> lotteryManagerProvider, Provider<Picasso> picassoProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.lotteryManagerProvider = lotteryManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it keeps no registry of injectors, so each
   * call returns a new one.
   */
  public static MembersInjector<LotteryClaimPresenter> create(
      Provider<CouponManager> couponManagerProvider,
      Provider<LotteryManager> lotteryManagerProvider, Provider<Picasso> picassoProvider) {
    return new LotteryClaimPresenter_MembersInjector(couponManagerProvider, lotteryManagerProvider, picassoProvider);
  }

  /**
   * Assignments run in the order coupon, lottery, Picasso; if a provider throws, the fields set
   * before it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(LotteryClaimPresenter instance) {
    injectCouponManager(instance, couponManagerProvider.get());
    injectLotteryManager(instance, lotteryManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }
  /**
   * Writes the field directly, which compiles only while LotteryClaimPresenter.couponManager stays
   * visible from this package.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter.couponManager")
  public static void injectCouponManager(LotteryClaimPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter.lotteryManager")
  public static void injectLotteryManager(LotteryClaimPresenter instance, LotteryManager lotteryManager) {
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.lottery.claim.LotteryClaimPresenter.picasso")
  public static void injectPicasso(LotteryClaimPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
