/*
 * Builds an SGController from a wallet data storage, an SGFacade, a coroutine scope and a
 * coroutine dispatcher, each taken from its own provider. The scope and the dispatcher are the
 * ones qualified as ApplicationScope and IoDispatcher in the metadata above. This class caches
 * nothing itself: get() makes a new controller on every call, even though the metadata names the
 * Singleton scope.
 */
package de.ralmetra.app.android.ui.scanandgo;

import de.ralmetra.app.android.business.coupon.WalletDataStorage;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SGController from its constructor dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"de.ralmetra.toolbox.di.ApplicationScope", "de.ralmetra.toolbox.di.IoDispatcher"})
@DaggerGenerated
public final class SGController_Factory implements Factory<SGController> {
  private final Provider<WalletDataStorage> walletDataStorageProvider;
  private final Provider<SGFacade> sgFacadeProvider;
  private final Provider<CoroutineScope> applicationScopeProvider;
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SGController_Factory(Provider<WalletDataStorage> walletDataStorageProvider, Provider<SGFacade> sgFacadeProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.walletDataStorageProvider = walletDataStorageProvider;
    this.sgFacadeProvider = sgFacadeProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SGController get() {
    // All four providers are asked on each call, in constructor order; if a provider fails, no
    // controller is built.
    return newInstance(walletDataStorageProvider.get(), sgFacadeProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static SGController_Factory create(Provider<WalletDataStorage> walletDataStorageProvider, Provider<SGFacade> sgFacadeProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SGController_Factory(walletDataStorageProvider, sgFacadeProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  // Static entry for code that already holds the four values.
  public static SGController newInstance(WalletDataStorage walletDataStorage, SGFacade sgFacade, CoroutineScope applicationScope, CoroutineDispatcher ioDispatcher) {
    return new SGController(walletDataStorage, sgFacade, applicationScope, ioDispatcher);
  }
}
