/*
 * Fills HelpOverlayActivity's injected fields from five providers. The providers are stored once,
 * and injectMembers calls get() on each of them at every injection, so whether instances are
 * shared is up to each provider. Base-class fields are set first: three through
 * BaseActivity_MembersInjector's static helpers and syncManager by direct assignment. The
 * activity's own keyValueRepository is set last.
 */
package de.ralmetra.app.android.helpoverlay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.shopping.ShoppingManager;

import javax.inject.Provider;

@DaggerGenerated
public final class HelpOverlayActivity_MembersInjector implements MembersInjector<HelpOverlayActivity> {
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public HelpOverlayActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the instance typed as a
   * MembersInjector.
   */
  public static MembersInjector<HelpOverlayActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider) {
    return new HelpOverlayActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, keyValueRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpOverlayActivity instance) {
    // Assigned directly rather than through a helper, so syncManager must be accessible from this
    // package.
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    // The activity's own field comes last, after every base-class member.
    injectKeyValueRepository(instance, keyValueRepositoryProvider.get());
  }

  /**
   * The annotation's string names the exact field that this method writes.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.helpoverlay.HelpOverlayActivity.keyValueRepository")
  public static void injectKeyValueRepository(HelpOverlayActivity instance,
      KeyValueRepository keyValueRepository) {
    instance.keyValueRepository = keyValueRepository;
  }
}
