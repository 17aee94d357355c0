/*
 * Creates a new LegalNoteDataStorage around the DaoSession from its provider on each get call,
 * after checking that the module instance is non-null.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.legalnotes.LegalNoteDataStorage;
import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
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
    // The DaoSession is obtained before this check, so a provider failure shows up before a
    // null-module error.
    Objects.requireNonNull(module);
    return new LegalNoteDataStorage(daoSession);
  }
}
