/*
 * Opens the SQL database behind the DAO layer and returns a new DaoSession. It wraps the database
 * helper for "storefront-db" in a DaoMaster, then starts a session on the readable database.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.dao.model.DaoMaster;
import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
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
    // The context is resolved on each call, so every get() builds a new helper, DaoMaster and
    // session.
    Context context = contextProvider.get();
    DaoSession session = new DaoMaster(new PersistenceModule.DbOpenHelper(context, "storefront-db", null)
        .getReadableDatabase()).newSession();
    // A null session fails here with a NullPointerException carrying this message instead of being
    // handed to dependents.
    Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
    return session;
  }
}
