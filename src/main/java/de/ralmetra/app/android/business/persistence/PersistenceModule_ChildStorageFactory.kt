/*
 * Supplies ChildStorage to Dagger by taking a DaoSession from its provider and wrapping that
 * session's childEntityDao in a ChildGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.account.ChildStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.account.ChildGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_ChildStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<ChildStorage> {
  /**
   * A new ChildGreenDaoStorage is created per call. The DAO it wraps comes from whatever
   * DaoSession the provider returns at that moment.
   */
  public override fun get(): ChildStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return ChildGreenDaoStorage(daoSession.childEntityDao)
  }
}
