/*
 * Supplies GetCouponsInWallet objects by taking a WalletManager and a coroutine dispatcher from
 * their providers each time get runs. Both values go to newInstance, the only place the
 * constructor is called. Because the providers stay unresolved until then, nothing is fetched
 * before an instance is requested.
 */
package de.ralmetra.app.android.domain.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.WalletManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
public final class GetCouponsInWallet_Factory implements Factory<GetCouponsInWallet> {
  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCouponsInWallet_Factory(Provider<WalletManager> walletManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCouponsInWallet get() {
    // Arguments follow the constructor's order, wallet manager first and dispatcher second, so a
    // change to that constructor's parameters must be mirrored here and in newInstance.
    return newInstance(walletManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetCouponsInWallet_Factory create(Provider<WalletManager> walletManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCouponsInWallet_Factory(walletManagerProvider, dispatcherProvider);
  }

  public static GetCouponsInWallet newInstance(WalletManager walletManager, CoroutineDispatcher dispatcher) {
    return new GetCouponsInWallet(walletManager, dispatcher);
  }
}
