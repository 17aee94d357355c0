/*
 * Dagger member injector for DorriLiaActivity: each injectMembers call pulls one value from each
 * of four providers and writes it into the activity. The three BaseActivity fields go through
 * BaseActivity_MembersInjector's static writers first, then the activity's own picasso field is
 * set, so superclass fields are filled before subclass ones. create and the constructor only store
 * the providers; no value is fetched until injection.
 */
package de.ralmetra.app.android.dorrilia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.InjectedFieldSignature;
import com.squareup.picasso.Picasso;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;

/**
 * Injects BaseActivity's fields, then DorriLiaActivity's picasso.
 */
@DaggerGenerated
public final class DorriLiaActivity_MembersInjector implements MembersInjector<DorriLiaActivity> {
  private final Provider<CouponManager> couponManagerProvider;
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;
  private final Provider<Picasso> picassoProvider;

  public DorriLiaActivity_MembersInjector(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider) {
    this.couponManagerProvider = couponManagerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Factory used by the component; it only wraps the providers, so building the injector resolves
   * nothing.
   */
  public static MembersInjector<DorriLiaActivity> create(Provider<CouponManager> couponManagerProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<DeepLinkHandler> deepLinkHandlerProvider, Provider<Picasso> picassoProvider) {
    return new DorriLiaActivity_MembersInjector(couponManagerProvider, shoppingManagerProvider, deepLinkHandlerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(DorriLiaActivity instance) {
    // Provider.get() runs at injection time, so whether each call yields a new or a shared
    // instance depends on the provider's binding, not on this class.
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.DorriLiaActivity.picasso")
  public static void injectPicasso(DorriLiaActivity instance, Picasso picasso) {
    // Direct field write, so picasso must stay non-private in DorriLiaActivity.
    instance.picasso = picasso;
  }
}
