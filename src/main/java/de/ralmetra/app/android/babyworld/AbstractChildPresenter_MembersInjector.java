/*
 * Static helpers that each store one dependency into one field of a given object, with
 * @InjectedFieldSignature naming the target as class plus field name. injectMembers does not
 * inject: it throws UnsupportedOperationException for any instance, so the static helpers are the
 * working path. Several helpers fill fields on other classes of this package, not only on
 * AbstractChildPresenter, and none checks its argument for null.
 */
package de.ralmetra.app.android.babyworld;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.campaign.CampaignDisplayController;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.settings.FeedbackController;

@DaggerGenerated
public final class AbstractChildPresenter_MembersInjector<D extends ChildDisplay, I extends ContainsChildInstanceState> implements MembersInjector<AbstractChildPresenter<D, I>> {
  @Override
  public void injectMembers(AbstractChildPresenter<D, I> instance) {
    // Any call fails, even for a fully built presenter; the timeProvider field is filled by
    // injectTimeProvider instead.
    throw new UnsupportedOperationException();
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.accountManager")
  public static void injectAccountManager(BabyworldPresenter instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The only helper here that targets BabyweltFragment.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyweltFragment.couponObserver")
  public static void injectCouponObserver(BabyweltFragment instance, BabyworldCouponObserver couponObserver) {
    instance.couponObserver = couponObserver;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.displayController")
  public static void injectDisplayController(BabyworldPresenter instance,
      BabyworldDisplayController displayController) {
    instance.displayController = displayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.bannerRepository")
  public static void injectBannerRepository(BabyworldPresenter instance, BannerRepository bannerRepository) {
    instance.bannerRepository = bannerRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.campaignDisplayController")
  public static void injectCampaignDisplayController(BabyworldPresenter instance,
      CampaignDisplayController campaignDisplayController) {
    instance.campaignDisplayController = campaignDisplayController;
  }

  /**
   * Two helpers write a couponManager field: this one on BabyworldCategoryPresenter and
   * injectCouponManager on BabyworldPresenter.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldCategoryPresenter.couponManager")
  public static void injectCategoryCouponManager(BabyworldCategoryPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.couponManager")
  public static void injectCouponManager(BabyworldPresenter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.couponsDisplayController")
  public static void injectCouponsDisplayController(BabyworldPresenter instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  /**
   * This helper and injectPicasso are the two that fill fields of BabyworldFeedbackViewHolder.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldFeedbackViewHolder.feedbackController")
  public static void injectFeedbackController(BabyworldFeedbackViewHolder instance,
      FeedbackController feedbackController) {
    instance.feedbackController = feedbackController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldFeedbackViewHolder.picasso")
  public static void injectPicasso(BabyworldFeedbackViewHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Counterpart of injectProfileManager, writing the same field name on BabyworldCategoryPresenter
   * instead.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldCategoryPresenter.profileManager")
  public static void injectCategoryProfileManager(BabyworldCategoryPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.profileManager")
  public static void injectProfileManager(BabyworldPresenter instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  /**
   * The only helper typed on AbstractChildPresenter; it is generic, so one method serves every
   * subclass whatever its display and state types.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.AbstractChildPresenter.timeProvider")
  public static <D extends ChildDisplay, I extends ContainsChildInstanceState> void injectTimeProvider(
      AbstractChildPresenter<D, I> instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * Four helpers set a timeProvider: one on AbstractChildPresenter, one on BabyworldPresenter and
   * two on BabyworldDisplayController.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldDisplayController.timeProvider")
  public static void injectDisplayControllerTimeProvider(BabyworldDisplayController instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.babyworld.BabyworldPresenter.timeProvider")
  public static void injectPresenterTimeProvider(BabyworldPresenter instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectDisplayTimeProvider(de.ralmetra.app.android.babyworld.BabyworldDisplayController instance, de.ralmetra.app.android.core.TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
