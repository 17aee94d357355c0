/*
 * Fills the injected fields of DorriLiaPopupActivity. The three dependencies declared by its base
 * activity go through BaseActivity_MembersInjector, and its own image loader and time source are
 * set by direct assignment. Each injectMembers call fetches one value from every provider at that
 * moment. The direct assignments require the picasso and timeProvider fields to be visible from
 * this package. The static setters are public, so other code can reuse them.
 */
package de.ralmetra.app.android.dorrilia.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;
import de.ralmetra.app.android.core.TimeProvider;
import com.squareup.picasso.Picasso;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;

/**
 * Injects BaseActivity's fields, then the activity's picasso and timeProvider.
 */
@DaggerGenerated
public final class DorriLiaPopupActivity_MembersInjector
    implements MembersInjector<DorriLiaPopupActivity> {
  /**
   * Held unresolved; values are fetched anew on each injectMembers call, not when the injector is
   * constructed.
   */
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<TimeProvider> timeProviderProvider;

  public DorriLiaPopupActivity_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider, Provider<TimeProvider> timeProviderProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.picassoProvider = picassoProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  /**
   * Static factory that forwards to the constructor in the same argument order.
   */
  public static MembersInjector<DorriLiaPopupActivity> create(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider, Provider<TimeProvider> timeProviderProvider) {
    return new DorriLiaPopupActivity_MembersInjector(couponManagerProvider, shoppingManagerProvider, deepLinkHandlerProvider, picassoProvider, timeProviderProvider);
  }

  @Override
  public void injectMembers(DorriLiaPopupActivity instance) {
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupActivity.picasso")
  public static void injectPicasso(DorriLiaPopupActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Same pattern for the time provider field.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupActivity.timeProvider")
  public static void injectTimeProvider(DorriLiaPopupActivity instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
