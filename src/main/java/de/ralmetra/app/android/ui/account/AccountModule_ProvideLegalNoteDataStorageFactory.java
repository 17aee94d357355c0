/*
 * Dagger factory that supplies LegalNoteDataStorage for AccountModule. get takes a DaoSession from
 * its Provider, null-checks the module and wraps the session in a new LegalNoteDataStorage.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.legalnotes.LegalNoteDataStorage;
import de.ralmetra.app.android.business.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideLegalNoteDataStorageFactory implements Factory<LegalNoteDataStorage> {
  private final AccountModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public AccountModule_ProvideLegalNoteDataStorageFactory(AccountModule module,
      Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LegalNoteDataStorage get() {
    AccountModule module = this.module;
    DaoSession daoSession = daoSessionProvider.get();
    // The DaoSession has already been obtained when this check throws for a null module; the
    // module is used for nothing else.
    Objects.requireNonNull(module);
    return new LegalNoteDataStorage(daoSession);
  }
}
