/*
 * Supplies StoreStorage to Dagger by taking a DaoSession from the injected provider and wrapping
 * that session's storeEntityDao in a StoreGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.store.StoreStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.store.StoreGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_StoreStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<StoreStorage> {
  /**
   * Each call resolves the DaoSession again and returns a new StoreGreenDaoStorage around its
   * storeEntityDao.
   */
  public override fun get(): StoreStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return StoreGreenDaoStorage(daoSession.storeEntityDao)
  }
}
