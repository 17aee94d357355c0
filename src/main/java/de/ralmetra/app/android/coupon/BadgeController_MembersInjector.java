/*
 * Holds static setters that each assign one injectable field of a coupon-screen class, with
 * InjectedFieldSignature naming the class and field being written. The targets are
 * BadgeController, CouponPresenter, CouponsFragment, BaseCouponDetailActivity, BaseCouponsAdapter,
 * CouponDetailActivity, CouponListItemView, and CouponsAdapter's DorriLiaViewHolder and
 * LotteryTicketBundleViewHolder. injectMembers leaves its instance unchanged, so values reach a
 * target only through these setters. Each setter writes its field directly, with no null check,
 * and replaces any earlier value.
 */
package de.ralmetra.app.android.coupon;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.banner.BannerRepository;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.scanandgo.SGController;
import de.ralmetra.app.android.shopping.ShoppingManager;

@DaggerGenerated
public final class BadgeController_MembersInjector implements MembersInjector<BadgeController> {

  /**
   * Does not touch the instance; BadgeController's own fields are set by injectBadgeTimeProvider
   * and injectBadgeCouponManager.
   */
  @Override
  public void injectMembers(BadgeController instance) {
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BadgeController.timeProvider")
  public static void injectBadgeTimeProvider(BadgeController instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * Writes the timeProvider of the view holder nested inside CouponsAdapter.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsAdapter.DorriLiaViewHolder.timeProvider")
  public static void injectDorriLiaTimeProvider(CouponsAdapter.DorriLiaViewHolder instance,
      TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * CouponPresenter receives walletManager, babyworldCouponObserver, networkMonitor,
   * promotionManager, scanAndGoController and shoppingManager from the setters in this class.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponPresenter.walletManager")
  public static void injectPresenterWalletManager(CouponPresenter instance,
      WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  /**
   * CouponsFragment gets the most fields here: accountInfo, appRatingController, bannerRepository,
   * couponManager, couponsDisplayController, keyValueRepository, networkMonitor, profileManager,
   * searchDataRepository and syncManager.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.accountInfo")
  public static void injectFragmentAccountInfo(CouponsFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  /**
   * The parameter is named appRating, while the field it fills is appRatingController.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.appRatingController")
  public static void injectFragmentAppRating(CouponsFragment instance,
      AppRatingController appRating) {
    instance.appRatingController = appRating;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponPresenter.babyworldCouponObserver")
  public static void injectPresenterBabyworldObserver(CouponPresenter instance,
      BabyworldCouponObserver babyworldObserver) {
    instance.babyworldCouponObserver = babyworldObserver;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.bannerRepository")
  public static void injectFragmentBannerRepository(CouponsFragment instance,
      BannerRepository bannerRepository) {
    instance.bannerRepository = bannerRepository;
  }

  /**
   * Supplies the CouponManager that BadgeController.trackCouponSeen uses to mark coupons as seen.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BadgeController.couponManager")
  public static void injectBadgeCouponManager(BadgeController instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * BaseCouponDetailActivity's couponManager also backs CouponProductsLoader, which reads its
   * searchDataRepository.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BaseCouponDetailActivity.couponManager")
  public static void injectBaseDetailCouponManager(BaseCouponDetailActivity instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * BaseCouponsAdapter's fields set here are couponManager, displayController, networkMonitor and
   * preferences.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BaseCouponsAdapter.couponManager")
  public static void injectAdapterCouponManager(BaseCouponsAdapter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponDetailActivity.couponManager")
  public static void injectCouponDetailCouponManager(CouponDetailActivity instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.couponManager")
  public static void injectFragmentCouponManager(CouponsFragment instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * The adapter's field is named displayController, unlike couponsDisplayController in the
   * activity and the fragment.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BaseCouponsAdapter.displayController")
  public static void injectAdapterDisplayController(BaseCouponsAdapter instance,
      CouponsDisplayController couponsDisplayController) {
    instance.displayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponDetailActivity.couponsDisplayController")
  public static void injectCouponDetailDisplayController(CouponDetailActivity instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.couponsDisplayController")
  public static void injectFragmentDisplayController(CouponsFragment instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  /**
   * The Picasso instance that showCoupon passes to CouponsDisplayController.bindProductImage.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BaseCouponDetailActivity.picasso")
  public static void injectBaseDetailPicasso(BaseCouponDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.keyValueRepository")
  public static void injectFragmentKeyValueRepository(CouponsFragment instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BaseCouponsAdapter.networkMonitor")
  public static void injectAdapterNetworkMonitor(BaseCouponsAdapter instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponPresenter.networkMonitor")
  public static void injectPresenterNetworkMonitor(CouponPresenter instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.networkMonitor")
  public static void injectFragmentNetworkMonitor(CouponsFragment instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Sets the Picasso field on the list row; subclasses such as BabyworldCouponListItemView inherit
   * that field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponListItemView.picasso")
  public static void injectListItemPicasso(CouponListItemView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * The lottery ticket view holder, nested in CouponsAdapter, gets its own Picasso field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsAdapter.LotteryTicketBundleViewHolder.picasso")
  public static void injectLotteryViewHolderPicasso(CouponsAdapter.LotteryTicketBundleViewHolder instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.profileManager")
  public static void injectFragmentProfileManager(CouponsFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponPresenter.promotionManager")
  public static void injectPresenterPromotionManager(CouponPresenter instance,
      PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.searchDataRepository")
  public static void injectFragmentSearchDataRepository(CouponsFragment instance,
      SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponPresenter.scanAndGoController")
  public static void injectPresenterSgController(CouponPresenter instance,
      SGController scanAndGoController) {
    instance.scanAndGoController = scanAndGoController;
  }

  /**
   * Fills the adapter's SharedPreferences field, which is named preferences.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.coupon.BaseCouponsAdapter.preferences")
  public static void injectAdapterSharedPreferences(BaseCouponsAdapter instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponPresenter.shoppingManager")
  public static void injectPresenterShoppingManager(CouponPresenter instance,
      ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.CouponsFragment.syncManager")
  public static void injectFragmentSyncManager(CouponsFragment instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }
}
