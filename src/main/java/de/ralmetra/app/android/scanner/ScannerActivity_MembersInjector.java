/*
 * Injects the six fields ScannerActivity needs: four declared on BaseActivity and two of its own.
 * Each injectMembers call takes one value from each provider. The base fields are written first,
 * syncManager by direct assignment and the other three through BaseActivity_MembersInjector's
 * static setters. The network monitor and scanner manager follow through this class's setters, and
 * the constructor and create take the providers in that same order.
 */
package de.ralmetra.app.android.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.DeepLinkHandler;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.ScannerManager;
import de.ralmetra.app.android.shopping.ShoppingManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ScannerManager> scannerManagerProvider;

  public ScannerActivity_MembersInjector(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScannerManager> scannerManagerProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.scannerManagerProvider = scannerManagerProvider;
  }

  public static MembersInjector<ScannerActivity> create(Provider<SyncManager> syncManagerProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider,
      Provider<ShoppingManager> shoppingManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScannerManager> scannerManagerProvider) {
    return new ScannerActivity_MembersInjector(syncManagerProvider, couponManagerProvider, deepLinkHandlerProvider, shoppingManagerProvider, networkMonitorProvider, scannerManagerProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // syncManager is assigned directly instead of through a setter, which needs the field to be
    // visible from this package.
    instance.syncManager = syncManagerProvider.get();
    BaseActivity_MembersInjector.injectCouponManager(instance, couponManagerProvider.get());
    BaseActivity_MembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    BaseActivity_MembersInjector.injectShoppingManager(instance, shoppingManagerProvider.get());
    // The activity's own fields are set after the base ones; both setters only assign, so nothing
    // depends on their order.
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectScannerManager(instance, scannerManagerProvider.get());
  }

  // Static setters for the two fields ScannerActivity declares; each annotation names its target
  // field.
  @InjectedFieldSignature("de.ralmetra.app.android.scanner.ScannerActivity.scannerManager")
  public static void injectScannerManager(ScannerActivity instance, ScannerManager scannerManager) {
    instance.scannerManager = scannerManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.scanner.ScannerActivity.networkMonitor")
  public static void injectNetworkMonitor(ScannerActivity instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }
}
