/*
 * Supplies OpeningTimeStorage to Dagger. It obtains a DaoSession from its provider and wraps the
 * session's openingTimeEntityDao in an OpeningTimeGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.store.OpeningTimeStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.store.OpeningTimeGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_OpeningTimeStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<OpeningTimeStorage> {
  /**
   * Every call resolves the session again and returns a new storage object built on that session's
   * opening-time DAO.
   */
  public override fun get(): OpeningTimeStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return OpeningTimeGreenDaoStorage(daoSession.openingTimeEntityDao)
  }
}
