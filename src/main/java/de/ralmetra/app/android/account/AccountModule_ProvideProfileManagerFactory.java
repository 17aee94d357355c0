/*
 * Assembles a ProfileManager from seven injected collaborators: account info, account web service,
 * time provider, profile data storage, key-value repository, logging repository and the
 * AdMeController. Each get call asks every provider for a value, checks the module for null and
 * constructs a new manager. Nothing is kept between calls, so two calls give two managers.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.model.AdMeController;
import de.ralmetra.app.android.webservices.AccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  private final AccountModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountWebService> accountWebServiceProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ProfileDataStorage> profileDataStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<LoggingRepository> loggingRepositoryProvider;

  private final Provider<AdMeController> adMeControllerProvider;

  // Only stores the module and providers; none of them is invoked until get runs.
  public AccountModule_ProvideProfileManagerFactory(AccountModule module,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AccountWebService> accountWebServiceProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ProfileDataStorage> profileDataStorageProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<LoggingRepository> loggingRepositoryProvider,
      Provider<AdMeController> adMeControllerProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.accountWebServiceProvider = accountWebServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.profileDataStorageProvider = profileDataStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.adMeControllerProvider = adMeControllerProvider;
  }

  @Override
  public ProfileManager get() {
    // Providers are read in the same order as the constructor parameters, and that order is passed
    // on to the ProfileManager constructor; any change to either list must keep each argument
    // matched to its parameter type.
    AccountInfo accountInfo = accountInfoProvider.get();
    AccountWebService accountWebService = accountWebServiceProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    ProfileDataStorage profileDataStorage = profileDataStorageProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    LoggingRepository loggingRepository = loggingRepositoryProvider.get();
    AdMeController adMeController = adMeControllerProvider.get();
    // A null module throws NullPointerException here, after all seven providers have already been
    // called.
    Objects.requireNonNull(module);
    return new ProfileManager(accountInfo, accountWebService, timeProvider, profileDataStorage, keyValueRepository, loggingRepository, adMeController);
  }
}
