/*
 * Supplies QrCodeBitmapHelper instances to Dagger. Each get call pulls a Context, an AccountInfo
 * and a CouponManager from their providers and passes them to the helper's constructor. The module
 * reference is only checked for null and plays no part in building the helper.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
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
    // The providers are queried in the order of the constructor arguments, before the module
    // check, so an exception from a provider comes first. Each call builds a new helper rather
    // than reusing an earlier one.
    Context context = contextProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    CouponManager couponManager = couponManagerProvider.get();
    // Throws NullPointerException if the factory was built with a null module, even though the
    // helper never receives the module.
    Objects.requireNonNull(module);
    return new QrCodeBitmapHelper(context, accountInfo, couponManager);
  }
}
