/*
 * Holds a WalletManager provider and a CouponManager provider; injectMembers draws one value from
 * each and writes them into the deeplink through two static setters that can also be called on
 * their own.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.WalletManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CouponDetailsDeeplink.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CouponDetailsDeeplink_MembersInjector implements MembersInjector<CouponDetailsDeeplink> {
  // Providers are kept rather than values, so every injectMembers call asks them again.
  private final Provider<WalletManager> walletManagerProvider;
  private final Provider<CouponManager> couponManagerProvider;

  public CouponDetailsDeeplink_MembersInjector(Provider<WalletManager> walletManagerProvider, Provider<CouponManager> couponManagerProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  public static MembersInjector<CouponDetailsDeeplink> create(Provider<WalletManager> walletManagerProvider, Provider<CouponManager> couponManagerProvider) {
    return new CouponDetailsDeeplink_MembersInjector(walletManagerProvider, couponManagerProvider);
  }

  @Override
  public void injectMembers(CouponDetailsDeeplink instance) {
    // walletManager is assigned before couponManager, both from get() calls made at this moment;
    // if the first provider throws, neither field changes.
    injectWalletManager(instance, walletManagerProvider.get());
    injectCouponManager(instance, couponManagerProvider.get());
  }

  // Writes the field without a null check, so a null manager is stored as is.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.deeplink.CouponDetailsDeeplink.walletManager")
  public static void injectWalletManager(CouponDetailsDeeplink instance, WalletManager walletManager) {
    instance.walletManager = walletManager;
  }

  // Same direct assignment as injectWalletManager, aimed at the couponManager field.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shared.deeplink.CouponDetailsDeeplink.couponManager")
  public static void injectCouponManager(CouponDetailsDeeplink instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
