/*
 * Supplies OpeningDayStorage to Dagger by taking a DaoSession from the injected provider and
 * wrapping that session's openingDayEntityDao in an OpeningDayGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.store.OpeningDayStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.store.OpeningDayGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_OpeningDayStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<OpeningDayStorage> {
  /**
   * A new OpeningDayGreenDaoStorage is returned on each call. The DAO comes from the DaoSession
   * the provider supplies at that moment.
   */
  public override fun get(): OpeningDayStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return OpeningDayGreenDaoStorage(daoSession.openingDayEntityDao)
  }
}
