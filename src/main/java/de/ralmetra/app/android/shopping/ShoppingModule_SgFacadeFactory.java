/*
 * Dagger factory that builds an SGFacadeImpl from a QR code manager and a coupons display
 * controller. Each get call reads both providers, null-checks the module, and returns a newly
 * constructed facade. The module is not otherwise used.
 */
package de.ralmetra.app.android.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.scanandgo.SGFacadeImpl;
import de.ralmetra.app.android.wallet.QrCodeManager;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ShoppingModule_SgFacadeFactory implements Factory<SGFacadeImpl> {
  private final ShoppingModule module;

  private final Provider<QrCodeManager> qrCodeManagerProvider;

  private final Provider<CouponsDisplayController> couponsControllerProvider;

  public ShoppingModule_SgFacadeFactory(ShoppingModule module,
      Provider<QrCodeManager> qrCodeManagerProvider,
      Provider<CouponsDisplayController> couponsControllerProvider) {
    this.module = module;
    this.qrCodeManagerProvider = qrCodeManagerProvider;
    this.couponsControllerProvider = couponsControllerProvider;
  }

  @Override
  public SGFacadeImpl get() {
    ShoppingModule module = this.module;
    QrCodeManager qrCodeManager = qrCodeManagerProvider.get();
    CouponsDisplayController couponsController = couponsControllerProvider.get();
    // Throws NullPointerException for a null module after both providers have already been
    // queried.
    Objects.requireNonNull(module);
    return new SGFacadeImpl(qrCodeManager, couponsController);
  }
}
