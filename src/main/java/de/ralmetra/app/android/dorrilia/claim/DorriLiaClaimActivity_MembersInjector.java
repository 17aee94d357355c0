/*
 * Dagger member injector for DorriLiaClaimActivity: injectMembers takes one value from each of
 * four providers, writes the three BaseActivity fields through BaseActivity_MembersInjector, then
 * sets the activity's picasso. The class also holds static writers for six DorriLiaClaimPresenter
 * fields; injectMembers does not call them, so they take effect only when other code invokes them
 * with a presenter instance. Every writer assigns the field directly, so those fields must stay
 * visible to this package.
 */
package de.ralmetra.app.android.dorrilia.claim;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.webservices.DorriLiaWebService;

@DaggerGenerated
public final class DorriLiaClaimActivity_MembersInjector implements MembersInjector<DorriLiaClaimActivity> {
  /**
   * Only activity dependencies are held here; the presenter writers take their values as arguments
   * rather than from providers.
   */
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final Provider<Picasso> picassoProvider;

  public DorriLiaClaimActivity_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Builds the injector without resolving any provider.
   */
  public static MembersInjector<DorriLiaClaimActivity> create(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider) {
    return new DorriLiaClaimActivity_MembersInjector(couponManagerProvider, shoppingManagerProvider, deepLinkHandlerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(DorriLiaClaimActivity instance) {
    // Superclass fields are written first, then the subclass field, matching Dagger's order for
    // inherited members.
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    // get() is called again on every injection, so re-injecting an activity asks each provider
    // anew.
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes a presenter field although this injector targets the activity; the caller has to supply
   * the presenter instance.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter.accountInfo")
  public static void injectAccountInfo(DorriLiaClaimPresenter instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter.animationHelper")
  public static void injectAnimationHelper(DorriLiaClaimPresenter instance,
      DorriLiaAnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter.webService")
  public static void injectWebService(DorriLiaClaimPresenter instance, DorriLiaWebService webService) {
    instance.webService = webService;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter.couponManager")
  public static void injectCouponManager(DorriLiaClaimPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter.couponsDisplayController")
  public static void injectCouponsDisplayController(DorriLiaClaimPresenter instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimPresenter.lotteryManager")
  public static void injectLotteryManager(DorriLiaClaimPresenter instance,
      LotteryManager lotteryManager) {
    // Like the other presenter writers, a plain field assignment with no null check.
    instance.lotteryManager = lotteryManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.claim.DorriLiaClaimActivity.picasso")
  public static void injectPicasso(DorriLiaClaimActivity instance, Picasso picasso) {
    // Same direct write as the other injectors; picasso must be non-private in
    // DorriLiaClaimActivity.
    instance.picasso = picasso;
  }
}
