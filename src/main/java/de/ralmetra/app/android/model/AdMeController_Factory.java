/*
 * Builds an AdMeController for Dagger from four dependencies: account info, the account web
 * service, a key-value repository and shared preferences. The constructor only stores the
 * providers. Each get call asks every provider for an instance and constructs a new AdMeController
 * from them. Whether those dependencies are shared across calls depends on how the providers
 * passed in are scoped, not on this factory.
 */
package de.ralmetra.app.android.model;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.webservices.AccountWebService;

import javax.inject.Provider;

@DaggerGenerated
public final class AdMeController_Factory implements Factory<AdMeController> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountWebService> accountWebServiceProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdMeController_Factory(Provider<AccountInfo> accountInfoProvider,
      Provider<AccountWebService> accountWebServiceProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.accountWebServiceProvider = accountWebServiceProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdMeController get() {
    // The providers are queried in the constructor's parameter order, and each get call may build
    // its dependencies first. The result is never cached here, so caching is the caller's
    // wrapper's job.
    return new AdMeController(accountInfoProvider.get(), accountWebServiceProvider.get(), keyValueRepositoryProvider.get(), sharedPreferencesProvider.get());
  }
}
