package de.ralmetra.app.android.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.coupon.ScannerManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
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
