/*
 * Dagger factory that supplies LegalNoteManager for AccountModule from two Providers, the legacy
 * account web service and LegalNoteDataStorage. get resolves both, null-checks the module and
 * passes them in that order to the LegalNoteManager constructor.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.legalnotes.LegalNoteDataStorage;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.web.account.LegacyAccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideLegalNoteManagerFactory implements Factory<LegalNoteManager> {
  private final AccountModule module;

  private final Provider<LegacyAccountWebService> legacyAccountWebServiceProvider;

  /**
   * If bound through AccountModule_ProvideLegalNoteDataStorageFactory, resolving this also
   * resolves a DaoSession.
   */
  private final Provider<LegalNoteDataStorage> legalNoteDataStorageProvider;

  public AccountModule_ProvideLegalNoteManagerFactory(AccountModule module,
      Provider<LegacyAccountWebService> legacyAccountWebServiceProvider,
      Provider<LegalNoteDataStorage> legalNoteDataStorageProvider) {
    this.module = module;
    this.legacyAccountWebServiceProvider = legacyAccountWebServiceProvider;
    this.legalNoteDataStorageProvider = legalNoteDataStorageProvider;
  }

  @Override
  public LegalNoteManager get() {
    AccountModule module = this.module;
    LegacyAccountWebService legacyAccountWebService = legacyAccountWebServiceProvider.get();
    LegalNoteDataStorage legalNoteDataStorage = legalNoteDataStorageProvider.get();
    // Fails with NullPointerException for a null module after both dependencies were fetched.
    Objects.requireNonNull(module);
    return new LegalNoteManager(legacyAccountWebService, legalNoteDataStorage);
  }
}
