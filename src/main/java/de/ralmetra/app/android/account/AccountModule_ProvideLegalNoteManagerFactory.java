/*
 * Builds a new LegalNoteManager on each request from four injected dependencies. Every get call
 * asks the web service, legal note storage, key-value and time providers for a value. It then
 * checks that the module is present and passes the four values to the manager's constructor in
 * that order.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.legalnotes.LegalNoteDataStorage;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.webservices.AccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideLegalNoteManagerFactory implements Factory<LegalNoteManager> {
  // Module this factory belongs to; get only checks it for null and never calls any method on it.
  private final AccountModule module;

  private final Provider<AccountWebService> accountWebServiceProvider;

  private final Provider<LegalNoteDataStorage> legalNoteDataStorageProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public AccountModule_ProvideLegalNoteManagerFactory(AccountModule module,
      Provider<AccountWebService> accountWebServiceProvider,
      Provider<LegalNoteDataStorage> legalNoteDataStorageProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.accountWebServiceProvider = accountWebServiceProvider;
    this.legalNoteDataStorageProvider = legalNoteDataStorageProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  // Nothing is cached here, so every call yields a separate LegalNoteManager instance.
  @Override
  public LegalNoteManager get() {
    // All providers are asked for their values before the module check, so a null module throws
    // only after every provider has already been invoked.
    AccountWebService accountWebService = accountWebServiceProvider.get();
    LegalNoteDataStorage legalNoteDataStorage = legalNoteDataStorageProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    Objects.requireNonNull(module);
    return new LegalNoteManager(accountWebService, legalNoteDataStorage, keyValueRepository, timeProvider);
  }
}
