/*
 * Supplies ContentCategoryMappingStorage to Dagger. It pulls a DaoSession from the injected
 * provider and wraps its contentCategoryMappingDao in a ContentCategoryMappingGreenDaoStorage.
 */
package de.ralmetra.app.android.business.persistence

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMappingStorage
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.content.ContentCategoryMappingGreenDaoStorage
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PersistenceModule_ContentCategoryMappingStorageFactory(
  private val module: PersistenceModule,
  private val daoSessionProvider: Provider<DaoSession>,
) : Factory<ContentCategoryMappingStorage> {
  /**
   * Each call resolves the DaoSession again and returns a fresh storage object. Any sharing
   * between calls comes only from the provider's scoping of the session.
   */
  public override fun get(): ContentCategoryMappingStorage {
    val daoSession: DaoSession = daoSessionProvider.get()
    return ContentCategoryMappingGreenDaoStorage(daoSession.contentCategoryMappingDao)
  }
}
