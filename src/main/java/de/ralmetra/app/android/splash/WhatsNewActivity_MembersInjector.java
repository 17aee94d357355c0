/*
 * Holds five Providers, and on each injectMembers call fetches one value from each and writes it
 * into the given WhatsNewActivity, base-activity fields first.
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
 * whatsNewController is set by OnboardingActivity_MembersInjector.injectWhatsNewController.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhatsNewActivity_MembersInjector implements MembersInjector<WhatsNewActivity> {
  // Providers are only stored here; none is called before injectMembers.
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  // The only provider specific to this activity; the other four feed BaseActivity fields.
  private final Provider<WhatsNewController> whatsNewControllerProvider;

  public WhatsNewActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<WhatsNewController> whatsNewControllerProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.whatsNewControllerProvider = whatsNewControllerProvider;
  }

  // Static factory that passes the same five providers, in the same order, to the constructor.
  public static MembersInjector<WhatsNewActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<WhatsNewController> whatsNewControllerProvider) {
    return new WhatsNewActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, whatsNewControllerProvider);
  }

  @Override
  public void injectMembers(WhatsNewActivity instance) {
    // syncManager is assigned directly and the next three go through
    // BaseActivity_MembersInjector's static setters, the same way the other activity injectors
    // here fill the base fields.
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    // get() runs once per injection, so each activity instance receives whatever the provider
    // returns at that moment.
    OnboardingActivity_MembersInjector.injectWhatsNewController(instance, whatsNewControllerProvider.get());
  }
}
