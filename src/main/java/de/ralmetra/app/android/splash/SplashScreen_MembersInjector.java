/*
 * Holds five providers, and on each injectMembers call fetches one value from each and writes it
 * into the given SplashScreen.
 */
package de.ralmetra.app.android.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.shopping.ShoppingManager;

import javax.inject.Provider;

/**
 * Sets the base activity's members and the screen's own deep link handler.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  // Providers are only stored here; nothing is fetched until injectMembers runs.
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  // There are two DeepLinkHandler providers: this one feeds the field set by
  // BaseActivity_MembersInjector, and deepLinkHandlerProvider feeds SplashScreen's own field, so
  // the constructor's argument order decides which handler goes where.
  private final Provider<DeepLinkHandler> baseDeepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  public SplashScreen_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> baseDeepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.baseDeepLinkHandlerProvider = baseDeepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  // Static factory that passes the providers to the constructor unchanged and in the same order.
  public static MembersInjector<SplashScreen> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> baseDeepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    return new SplashScreen_MembersInjector(syncManagerProvider, couponManagerProvider, baseDeepLinkHandlerProvider, shoppingManagerProvider, deepLinkHandlerProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // The base-activity fields come first and the screen's own deepLinkHandler last; syncManager
    // is assigned directly, while the other three go through BaseActivity_MembersInjector's static
    // setters.
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, baseDeepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    // Whether the two handlers are the same object depends on the bindings behind the two
    // providers.
    instance.deepLinkHandler = deepLinkHandlerProvider.get();
  }
}
