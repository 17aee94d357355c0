/*
 * Dagger factory for the QR code helper: each get call pulls a Context, AccountInfo and
 * CouponManager from their providers at that moment and hands them to the module's
 * provideQrCodeBitmapHelper. The factory holds no instance of its own, so every get call here
 * builds a new helper.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.coupon.CouponManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCodeManagerModule_ProvideQrCodeBitmapHelperFactory implements Factory<QrCodeBitmapHelper> {
  private final QrCodeManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CouponManager> couponManagerProvider;

  public QrCodeManagerModule_ProvideQrCodeBitmapHelperFactory(QrCodeManagerModule module,
      Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<CouponManager> couponManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public QrCodeBitmapHelper get() {
    return module.provideQrCodeBitmapHelper(contextProvider.get(), accountInfoProvider.get(), couponManagerProvider.get());
  }
}
