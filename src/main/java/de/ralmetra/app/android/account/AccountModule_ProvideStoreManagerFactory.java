/*
 * Creates a StoreManager on every get call, wrapping the StoreWebService taken from the injected
 * provider, once the module has been checked for null.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.profile.store.StoreManager;
import de.ralmetra.app.android.webservices.StoreWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  private final AccountModule module;

  private final Provider<StoreWebService> storeWebServiceProvider;

  public AccountModule_ProvideStoreManagerFactory(AccountModule module,
      Provider<StoreWebService> storeWebServiceProvider) {
    this.module = module;
    this.storeWebServiceProvider = storeWebServiceProvider;
  }

  @Override
  public StoreManager get() {
    // The web service is requested first, so its provider is invoked even when the following
    // module check fails; each call yields a new StoreManager.
    StoreWebService storeWebService = storeWebServiceProvider.get();
    Objects.requireNonNull(module);
    return new StoreManager(storeWebService);
  }
}
