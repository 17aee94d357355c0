/*
 * Holds static setters, each assigning one package-visible field on SearchResultsView,
 * ShoppingAdapter, ShoppingPresenter, ShoppingHistoryPresenter or ShoppingFragment. injectMembers
 * writes nothing, so a SearchResultsView gets its Picasso only through injectPicasso. Methods
 * carrying InjectedFieldSignature name the field they write in that annotation. The unannotated
 * setters from injectHelpOverlayController on write the same fields as annotated ones, so two
 * calls on one instance keep the last value. Renaming a target field means changing its setters
 * and annotation strings together, because the setters assign the field directly.
 */
package de.ralmetra.app.android.shopping;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.helpoverlay.HelpOverlayController;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.promotion.SearchDataRepository;

@DaggerGenerated
public final class SearchResultsView_MembersInjector implements MembersInjector<SearchResultsView> {

  /**
   * Leaves the instance unchanged: no field of SearchResultsView is written here.
   */
  @Override
  public void injectMembers(SearchResultsView instance) {
  }

  /**
   * Writes ShoppingAdapter.accountInfo; injectAccountInfo writes the same field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingAdapter.accountInfo")
  public static void injectAdapterAccountInfo(ShoppingAdapter adapter, AccountInfo accountInfo) {
    adapter.accountInfo = accountInfo;
  }

  /**
   * Writes the history presenter's couponManager; injectHistoryCouponManager writes the same
   * field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingHistoryPresenter.couponManager")
  public static void injectHistoryPresenterCouponManager(ShoppingHistoryPresenter presenter, CouponManager couponManager) {
    presenter.couponManager = couponManager;
  }

  /**
   * The only setter for ShoppingPresenter.couponManager, which is separate from the history
   * presenter's field of the same name.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.couponManager")
  public static void injectPresenterCouponManager(ShoppingPresenter presenter, CouponManager couponManager) {
    presenter.couponManager = couponManager;
  }

  /**
   * Also written by injectCouponsDisplayController.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.couponsDisplayController")
  public static void injectPresenterCouponsDisplayController(ShoppingPresenter presenter, CouponsDisplayController couponsDisplayController) {
    presenter.couponsDisplayController = couponsDisplayController;
  }

  /**
   * Also written by injectHelpOverlayController.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingFragment.helpOverlayController")
  public static void injectFragmentHelpOverlayController(ShoppingFragment fragment, HelpOverlayController helpOverlayController) {
    fragment.helpOverlayController = helpOverlayController;
  }

  /**
   * Also written by injectNetworkMonitor.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingAdapter.networkMonitor")
  public static void injectAdapterNetworkMonitor(ShoppingAdapter adapter, NetworkMonitor networkMonitor) {
    adapter.networkMonitor = networkMonitor;
  }

  /**
   * The only setter for the Picasso field that SearchResultsView hands to its adapter.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.SearchResultsView.picasso")
  public static void injectPicasso(SearchResultsView view, Picasso picasso) {
    view.picasso = picasso;
  }

  /**
   * Sets the adapter's own Picasso field, which is separate from the view's.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingAdapter.picasso")
  public static void injectAdapterPicasso(ShoppingAdapter adapter, Picasso picasso) {
    adapter.picasso = picasso;
  }

  /**
   * Also written by injectPromotionManager.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.promotionManager")
  public static void injectPresenterPromotionManager(ShoppingPresenter presenter, PromotionManager promotionManager) {
    presenter.promotionManager = promotionManager;
  }

  /**
   * Also written by injectPromotionShoppingDelegate.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.promotionShoppingDelegate")
  public static void injectPresenterPromotionShoppingDelegate(ShoppingPresenter presenter, PromotionShoppingDelegate promotionShoppingDelegate) {
    presenter.promotionShoppingDelegate = promotionShoppingDelegate;
  }

  /**
   * Also written by injectSearchDataRepository.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.searchDataRepository")
  public static void injectPresenterSearchDataRepository(ShoppingPresenter presenter, SearchDataRepository searchDataRepository) {
    presenter.searchDataRepository = searchDataRepository;
  }

  /**
   * The target field is named preferences; injectAdapterPreferences writes the same field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingAdapter.preferences")
  public static void injectAdapterSharedPreferences(ShoppingAdapter adapter, SharedPreferences sharedPreferences) {
    adapter.preferences = sharedPreferences;
  }

  /**
   * Also written by injectFragmentPreferences.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingFragment.preferences")
  public static void injectFragmentSharedPreferences(ShoppingFragment fragment, SharedPreferences sharedPreferences) {
    fragment.preferences = sharedPreferences;
  }

  /**
   * Also written by injectHistoryShoppingManager.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingHistoryPresenter.shoppingManager")
  public static void injectHistoryPresenterShoppingManager(ShoppingHistoryPresenter presenter, ShoppingManager shoppingManager) {
    presenter.shoppingManager = shoppingManager;
  }

  /**
   * The only setter for ShoppingPresenter.shoppingManager.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.shoppingManager")
  public static void injectPresenterShoppingManager(ShoppingPresenter presenter, ShoppingManager shoppingManager) {
    presenter.shoppingManager = shoppingManager;
  }

  /**
   * Also written by injectWalletManager.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.shopping.ShoppingPresenter.walletManager")
  public static void injectPresenterWalletManager(ShoppingPresenter presenter, WalletManager walletManager) {
    presenter.walletManager = walletManager;
  }

  /**
   * Has the same effect as injectFragmentHelpOverlayController; the fully qualified types resolve
   * to the same classes as the imports above.
   */
  public static void injectHelpOverlayController(de.ralmetra.app.android.shopping.ShoppingFragment instance, de.ralmetra.app.android.helpoverlay.HelpOverlayController helpOverlayController) {
    instance.helpOverlayController = helpOverlayController;
  }

  /**
   * Writes the fragment field that injectFragmentSharedPreferences writes.
   */
  public static void injectFragmentPreferences(de.ralmetra.app.android.shopping.ShoppingFragment instance, android.content.SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Writes the presenter field that injectPresenterCouponsDisplayController writes.
   */
  public static void injectCouponsDisplayController(de.ralmetra.app.android.shopping.ShoppingPresenter instance, de.ralmetra.app.android.coupon.CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  /**
   * Writes the presenter field that injectPresenterPromotionManager writes.
   */
  public static void injectPromotionManager(de.ralmetra.app.android.shopping.ShoppingPresenter instance, de.ralmetra.app.android.promotion.PromotionManager promotionManager) {
    instance.promotionManager = promotionManager;
  }

  /**
   * Writes the presenter field that injectPresenterPromotionShoppingDelegate writes.
   */
  public static void injectPromotionShoppingDelegate(de.ralmetra.app.android.shopping.ShoppingPresenter instance, de.ralmetra.app.android.promotion.PromotionShoppingDelegate promotionShoppingDelegate) {
    instance.promotionShoppingDelegate = promotionShoppingDelegate;
  }

  /**
   * Writes the presenter field that injectPresenterSearchDataRepository writes.
   */
  public static void injectSearchDataRepository(de.ralmetra.app.android.shopping.ShoppingPresenter instance, de.ralmetra.app.android.promotion.SearchDataRepository searchDataRepository) {
    instance.searchDataRepository = searchDataRepository;
  }

  /**
   * Writes the presenter field that injectPresenterWalletManager writes.
   */
  public static void injectWalletManager(de.ralmetra.app.android.shopping.ShoppingPresenter instance, de.ralmetra.app.android.coupon.WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  /**
   * Writes the history presenter field that injectHistoryPresenterCouponManager writes.
   */
  public static void injectHistoryCouponManager(de.ralmetra.app.android.shopping.ShoppingHistoryPresenter instance, de.ralmetra.app.android.coupon.CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * Writes the history presenter field that injectHistoryPresenterShoppingManager writes.
   */
  public static void injectHistoryShoppingManager(de.ralmetra.app.android.shopping.ShoppingHistoryPresenter instance, de.ralmetra.app.android.shopping.ShoppingManager shoppingManager) {
    instance.shoppingManager = shoppingManager;
  }

  /**
   * Writes the adapter field that injectAdapterAccountInfo writes.
   */
  public static void injectAccountInfo(de.ralmetra.app.android.shopping.ShoppingAdapter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  /**
   * Writes the adapter field that injectAdapterNetworkMonitor writes.
   */
  public static void injectNetworkMonitor(de.ralmetra.app.android.shopping.ShoppingAdapter instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Writes the adapter field that injectAdapterSharedPreferences writes.
   */
  public static void injectAdapterPreferences(de.ralmetra.app.android.shopping.ShoppingAdapter instance, android.content.SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
