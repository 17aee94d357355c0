/*
 * Injects DorriLiaClaimResultActivity: first the base activity's coupon manager, shopping manager
 * and deep link handler through BaseActivity_MembersInjector, then its own picasso field. The
 * class also carries a static setter for DorriLiaClaimResultPresenter.couponManager, which
 * DorriLiaClaimResultPresenter_MembersInjector calls. injectMembers here does not touch the
 * presenter. Each injection reads every provider once, at call time.
 */
package de.ralmetra.app.android.dorrilia.result;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.coupon.CouponManager;

@DaggerGenerated
public final class DorriLiaClaimResultActivity_MembersInjector implements
    MembersInjector<DorriLiaClaimResultActivity> {
  /**
   * Providers are resolved on each injectMembers call, not at construction.
   */
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final Provider<Picasso> picassoProvider;

  public DorriLiaClaimResultActivity_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Forwards to the constructor in the same argument order.
   */
  public static MembersInjector<DorriLiaClaimResultActivity> create(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider) {
    return new DorriLiaClaimResultActivity_MembersInjector(couponManagerProvider, shoppingManagerProvider, deepLinkHandlerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(DorriLiaClaimResultActivity instance) {
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }


  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultActivity.picasso")
  public static void injectPicasso(DorriLiaClaimResultActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Targets the presenter, not the activity: both the signature string and the parameter type name
   * DorriLiaClaimResultPresenter, whose couponManager field this sets.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultPresenter.couponManager")
  public static void injectCouponManager(DorriLiaClaimResultPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
