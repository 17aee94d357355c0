/*
 * Builds QrCodeBitmapHelper from three providers. get reads the context, account info and coupon
 * manager and passes them to newInstance, which calls the constructor.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a QrCodeBitmapHelper from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class QrCodeBitmapHelper_Factory implements Factory<QrCodeBitmapHelper> {
  /**
   * Meant to supply the application context, as the qualifier annotation records; the helper reads
   * a pixel size from its resources during construction.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<CouponManager> couponManagerProvider;

  public QrCodeBitmapHelper_Factory(Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponManager> couponManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  /**
   * Each call builds a new helper; this method does not apply the Singleton scope named in the
   * annotation.
   */
  @Override
  public QrCodeBitmapHelper get() {
    return newInstance(contextProvider.get(), accountInfoProvider.get(), couponManagerProvider.get());
  }

  public static QrCodeBitmapHelper_Factory create(Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider, Provider<CouponManager> couponManagerProvider) {
    return new QrCodeBitmapHelper_Factory(contextProvider, accountInfoProvider, couponManagerProvider);
  }

  /**
   * The constructor reads the wallet_bitmap_size dimension straight away, so the context must
   * already give access to resources.
   */
  public static QrCodeBitmapHelper newInstance(Context context, AccountInfo accountInfo, CouponManager couponManager) {
    return new QrCodeBitmapHelper(context, accountInfo, couponManager);
  }
}
