/*
 * Supplies a DaoSession to the Dagger graph. get() takes a Context, builds a DbOpenHelper for it
 * and opens the database. Opening the database is the point where DbOpenHelper's upgrade or
 * downgrade path runs. A DaoMaster is then created on that database and a session is started from
 * it.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.dao.model.DaoMaster;
import de.ralmetra.app.android.business.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each get() opens a fresh DaoSession on the database file "ralmetra-db".
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersistenceModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDaoSessionFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoSession get() {
    PersistenceModule module = this.module;
    Context context = contextProvider.get();
    // The module is only checked for null; the helper is built here directly rather than through a
    // module method.
    Objects.requireNonNull(module);
    // getReadableDatabase opens the file. Any pending migration, including a drop-and-recreate,
    // therefore happens inside this get() call.
    DaoSession session = new DaoMaster(new PersistenceModule.DbOpenHelper(context, "ralmetra-db", null)
        .getReadableDatabase()).newSession();
    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
    return session;
  }
}
