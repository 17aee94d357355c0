/*
 * Dagger factory that supplies StoreManager for AccountModule. On each get call it resolves a
 * StoreWebService from its Provider, checks that the module is not null and passes the service to
 * StoreManager.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.profile.store.StoreManager;
import de.ralmetra.app.android.web.store.StoreWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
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
    AccountModule module = this.module;
    StoreWebService storeWebService = storeWebServiceProvider.get();
    // Fails with NullPointerException for a null module after the web service has already been
    // fetched.
    Objects.requireNonNull(module);
    return new StoreManager(storeWebService);
  }
}
