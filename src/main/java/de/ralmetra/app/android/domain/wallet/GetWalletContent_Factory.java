/*
 * Creates GetWalletContent instances from three providers: another use case, GetProfile, a
 * WalletManager and a coroutine dispatcher. get resolves the three providers in that order and
 * hands the results to newInstance. The GetProfile comes from its own provider and is not built
 * here, so its setup and sharing follow that provider's binding.
 */
package de.ralmetra.app.android.domain.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.domain.account.GetProfile;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger uses this qualifier to pick the CoroutineDispatcher binding for dispatcherProvider, and
 * the other two providers carry no qualifier.
 */
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
public final class GetWalletContent_Factory implements Factory<GetWalletContent> {
  private final Provider<GetProfile> getProfileProvider;

  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetWalletContent_Factory(Provider<GetProfile> getProfileProvider, Provider<WalletManager> walletManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getProfileProvider = getProfileProvider;
    this.walletManagerProvider = walletManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetWalletContent get() {
    return newInstance(getProfileProvider.get(), walletManagerProvider.get(), dispatcherProvider.get());
  }

  public static GetWalletContent_Factory create(Provider<GetProfile> getProfileProvider, Provider<WalletManager> walletManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetWalletContent_Factory(getProfileProvider, walletManagerProvider, dispatcherProvider);
  }

  public static GetWalletContent newInstance(GetProfile getProfile, WalletManager walletManager, CoroutineDispatcher dispatcher) {
    return new GetWalletContent(getProfile, walletManager, dispatcher);
  }
}
