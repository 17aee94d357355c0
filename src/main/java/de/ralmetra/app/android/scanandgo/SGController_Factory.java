/*
 * Builds an SGController from a wallet data storage and an SG facade, taking a fresh value from
 * each provider on every get call. The factory keeps no instance of its own, so any reuse depends
 * on how the binding is scoped.
 */
package de.ralmetra.app.android.scanandgo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.coupon.WalletDataStorage;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SGController_Factory implements Factory<SGController> {
  private final Provider<WalletDataStorage> storageProvider;

  private final Provider<SGFacade> facadeProvider;

  public SGController_Factory(Provider<WalletDataStorage> storageProvider,
      Provider<SGFacade> facadeProvider) {
    this.storageProvider = storageProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public SGController get() {
    return new SGController(storageProvider.get(), facadeProvider.get());
  }
}
