/*
 * Fills TabActivity's injected fields from five providers: the sync, coupon, deep-link and
 * shopping managers it inherits, plus appRatingController. The constructor and create only store
 * the providers. injectMembers takes one value from each provider per call and assigns it, using
 * BaseActivity_MembersInjector's static setters for three, a direct write for syncManager and the
 * local setter for the rating controller.
 */
package de.ralmetra.app.android.tab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.shopping.ShoppingManager;

import javax.inject.Provider;

@DaggerGenerated
public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  public TabActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<AppRatingController> appRatingControllerProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.appRatingControllerProvider = appRatingControllerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same five providers in the same
   * order.
   */
  public static MembersInjector<TabActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<AppRatingController> appRatingControllerProvider) {
    return new TabActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, appRatingControllerProvider);
  }

  /**
   * Each call asks every provider again, so whether two activities share an instance depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(TabActivity instance) {
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    injectAppRatingController(instance, appRatingControllerProvider.get());
  }

  /**
   * The static setter lets other injectors set this field without an instance of this class; the
   * annotation names the field it writes.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.tab.TabActivity.appRatingController")
  public static void injectAppRatingController(TabActivity instance,
      AppRatingController appRatingController) {
    instance.appRatingController = appRatingController;
  }
}
