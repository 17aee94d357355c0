/*
 * Dagger factory for LegalsRepository. It keeps providers for the legals storage, the legal web
 * service and the account info, and on each get it resolves all three and passes them to a new
 * repository. The scope metadata names javax.inject.Singleton, yet this class holds no instance of
 * its own.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.persistence.legals.LegalsStorage;
import de.ralmetra.app.android.web.legal.LegalWebService;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LegalsRepository_Factory implements Factory<LegalsRepository> {
  private final Provider<LegalsStorage> legalsStorageProvider;

  private final Provider<LegalWebService> legalWebServiceProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public LegalsRepository_Factory(Provider<LegalsStorage> legalsStorageProvider, Provider<LegalWebService> legalWebServiceProvider, Provider<AccountInfo> accountInfoProvider) {
    this.legalsStorageProvider = legalsStorageProvider;
    this.legalWebServiceProvider = legalWebServiceProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public LegalsRepository get() {
    // Each call resolves all three providers anew, in the constructor's order.
    return newInstance(legalsStorageProvider.get(), legalWebServiceProvider.get(), accountInfoProvider.get());
  }

  // create is equivalent to the constructor and only wraps new.
  public static LegalsRepository_Factory create(Provider<LegalsStorage> legalsStorageProvider, Provider<LegalWebService> legalWebServiceProvider, Provider<AccountInfo> accountInfoProvider) {
    return new LegalsRepository_Factory(legalsStorageProvider, legalWebServiceProvider, accountInfoProvider);
  }

  // Builds the repository directly from resolved values, bypassing the providers.
  public static LegalsRepository newInstance(LegalsStorage legalsStorage, LegalWebService legalWebService, AccountInfo accountInfo) {
    return new LegalsRepository(legalsStorage, legalWebService, accountInfo);
  }
}
