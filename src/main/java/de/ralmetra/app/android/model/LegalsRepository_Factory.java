/*
 * Supplies LegalsRepository instances to Dagger. It keeps providers for the ObjectBox store, the
 * legal web service and account info. On each get it builds a fresh repository from whatever those
 * providers return at that moment.
 */
package de.ralmetra.app.android.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.webservices.LegalWebService;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@DaggerGenerated
public final class LegalsRepository_Factory implements Factory<LegalsRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<LegalWebService> legalWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public LegalsRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<LegalWebService> legalWebServiceProvider,
      Provider<AccountInfo> accountInfoProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.legalWebServiceProvider = legalWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public LegalsRepository get() {
    // No instance is cached, so a repeated get returns a distinct LegalsRepository unless the
    // binding is scoped elsewhere.
    return new LegalsRepository(boxStoreProvider.get(), legalWebServiceProvider.get(), accountInfoProvider.get());
  }
}
