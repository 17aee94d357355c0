/*
 * Assembles a ToggleCouponInWallet from a WalletManager, a CoroutineDispatcher and a Tracking
 * object, each drawn from its own provider when get() runs. The providers are fixed at
 * construction and read again on every get(), so no result is cached here and each call returns a
 * new object.
 */
package de.ralmetra.app.android.domain.coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class ToggleCouponInWallet_Factory implements Factory<ToggleCouponInWallet> {
  private final Provider<WalletManager> walletManagerProvider;

  /**
   * This should be the dispatcher bound under the IoDispatcher qualifier named in the class
   * metadata. The type alone cannot tell dispatchers apart, so wiring a provider for a different
   * dispatcher would still compile.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Tracking> trackingProvider;

  public ToggleCouponInWallet_Factory(Provider<WalletManager> walletManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Tracking> trackingProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ToggleCouponInWallet get() {
    return newInstance(walletManagerProvider.get(), dispatcherProvider.get(), trackingProvider.get());
  }

  public static ToggleCouponInWallet_Factory create(Provider<WalletManager> walletManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Tracking> trackingProvider) {
    return new ToggleCouponInWallet_Factory(walletManagerProvider, dispatcherProvider, trackingProvider);
  }

  public static ToggleCouponInWallet newInstance(WalletManager walletManager, CoroutineDispatcher dispatcher, Tracking tracking) {
    return new ToggleCouponInWallet(walletManager, dispatcher, tracking);
  }
}
